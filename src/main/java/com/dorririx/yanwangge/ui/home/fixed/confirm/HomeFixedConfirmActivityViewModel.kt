/*
 * Holds the state of the fixed-price order confirmation screen: the auction detail, an editable
 * order form and the result of placing the order. setDetail seeds the form from the detail.
 * updateAddress, decreaseNum and increaseNum each replace the form with a copy of its current
 * value, so they change nothing while the form is still null. orderGoods submits a form and posts
 * either the created order or null.
 */
package com.dorririx.yanwangge.ui.home.fixed.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.form.AuctionFixedOrderFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.AuctionDetail
import com.dorririx.yanwangge.data.reponse.AuctionFixedOrder

class HomeFixedConfirmActivityViewModel : BaseViewModel() {
    private val detailLiveData = MutableLiveData<AuctionDetail?>()
    private val orderFromLiveData = MutableLiveData<AuctionFixedOrderFrom?>()
    private val orderLiveData = MutableLiveData<AuctionFixedOrder?>()

    fun getOrderFrom(): LiveData<AuctionFixedOrderFrom?> {
        return orderFromLiveData
    }

    /**
     * A null address clears all four delivery fields. A non-null one fills them, with
     * deliveryAddress being region and details joined with no separator.
     */
    fun updateAddress(address: Address?) {
        if (address != null) {
            orderFromLiveData.value = orderFromLiveData.value?.copy(
                deliveryName = address.name,
                deliveryPhone = address.phone,
                deliveryAddress = address.region + address.details,
                address = address
            )
        } else {
            orderFromLiveData.value = orderFromLiveData.value?.copy(
                deliveryName = null,
                deliveryPhone = null,
                deliveryAddress = null,
                address = null
            )
        }
    }

    fun getDetail(): LiveData<AuctionDetail?> {
        return detailLiveData
    }

    fun getOrder(): LiveData<AuctionFixedOrder?> {
        return orderLiveData
    }

    fun setDetail(data: AuctionDetail) {
        detailLiveData.postValue(data)
        // Seeds the order form at quantity 1, with price from clapPrice, inventory from invNum
        // and genre from genre. postValue applies later, so edits made before delivery act on
        // the old value.
        orderFromLiveData.postValue(AuctionFixedOrderFrom(
            auctionId = data.id,
            num = 1,
            leaveMsg = null,
            deliveryName = null,
            deliveryPhone = null,
            deliveryAddress = null,
            address = null,
            price = data.clapPrice,
            inventory = data.invNum,
            genre = data.genre
        ))
    }

    /**
     * The quantity never drops below 1. For example, 3 becomes 2 and 1 stays 1.
     */
    fun decreaseNum() {
        orderFromLiveData.value = orderFromLiveData.value?.let {
            it.copy(num = if (it.num > 1) it.num - 1 else 1)
        }
    }

    /**
     * This method sets no upper limit. The inventory carried in the form is not checked here.
     */
    fun increaseNum() {
        orderFromLiveData.value = orderFromLiveData.value?.let {
            it.copy(num = it.num + 1)
        }
    }

    /**
     * Observers of getOrder get the created order on success and null on failure, so a null after
     * submitting means the request failed.
     */
    fun orderGoods(auctionFixedOrderFrom: AuctionFixedOrderFrom) {
        request({
            Api.instance.service.createAuctionFixedOrder(auctionFixedOrderFrom)
        }, {
            orderLiveData.postValue(it)
        }, {
            orderLiveData.postValue(null)
        }, true)
    }
}
