/*
 * Loads an auction order's detail and exposes it with a pickup address held as a name, phone and
 * address triple. loadData must run first: setAddress does nothing until the detail holds an
 * order, because it needs the order id. An address is published only after the server accepts the
 * pickup-way update. A failed update or a null input sets it to null. updatePayCertificationUrl
 * patches the cached detail locally without a request.
 */
package com.dorririx.yanwangge.ui.mine.auction.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.AuctionPickupWay
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AuctionOrderDetail

class MineAuctionOrderDetailActivityViewModel : BaseViewModel() {

    private val detail = MutableLiveData<AuctionOrderDetail>()

    private val address = MutableLiveData<Triple<String, String, String>>()


    fun setAddress(address: Triple<String, String, String>?) {
        // Without a loaded order this returns silently, leaving the address unchanged.
        val order = this.detail.value ?: return
        if (address != null) {
            request({
                Api.instance.service.updateAuctionPickupWay(
                    AuctionPickupWay(
                        order.id,
                        address.first,
                        address.second,
                        address.third
                    )
                )
            }, {
                this.address.value = address
            }, {
                // A failed update clears the address instead of keeping the previous one.
                this.address.value = null
            })
        } else {
            this.address.value = null
        }
    }

    fun getAddress(): LiveData<Triple<String, String, String>> = address

    fun getDetail(): LiveData<AuctionOrderDetail> = detail

    fun loadData(id: Long, searchSource: Int? = null) {
        request({
            Api.instance.service.getAuctionOrderDetail(id, searchSource)
        }, { data: AuctionOrderDetail? ->
            if (data != null) {
                detail.value = data
                // For example, pickupWay 1 with genre 2 still yields a null address. Only
                // pickupWay 1 with any other genre fills it from the delivery fields.
                if (data.pickupWay == 1 && data.genre != 2) {
                    address.value = Triple(
                        data.deliveryName, data.deliveryPhone, data.deliveryAddress
                    )
                } else {
                    address.value = null
                }
            }
        })
    }

    fun updatePayCertificationUrl(payCertificationUrl: String) {
        val value = detail.value
        // Replaces the detail with a copy that has the new URL; when nothing is loaded it stays
        // null.
        detail.value = value?.copy(payCertificationUrl = payCertificationUrl)
    }

    fun updateOrderAuction(id: Id, success: (data: Any) -> Unit, fail: (exception: AppException) -> Unit) {
        request({
            Api.instance.service.updateAuctionOrder(id)
        }, success, fail, true)
    }

}
