/*
 * Holds the bag being picked up and the order form that is built step by step before it is
 * submitted. loadBag must run first, because it seeds a new form. applyAddress and setPickupWay
 * copy the current form and change only their fields. orderGoods sends whichever form the caller
 * passes.
 */
package com.dorririx.yanwangge.ui.bag.pick.up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.BagOrderFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.Bag
import com.dorririx.yanwangge.data.reponse.BagOrder

class BagPickUpActivityViewModel : BaseViewModel() {
    private val bag: MutableLiveData<Bag> = MutableLiveData()

    fun getBag(): LiveData<Bag> = bag

    private val bagOrderFrom: MutableLiveData<BagOrderFrom> = MutableLiveData()

    fun getBagOrderFrom(): LiveData<BagOrderFrom> = bagOrderFrom

    /**
     * If the form has no value yet, the safe-call copy yields null and the form stays empty. This
     * happens when loadBag has not run or its posted value has not landed.
     */
    fun applyAddress(address: Address?) {
        if (address != null) {
            bagOrderFrom.value = bagOrderFrom.value?.copy(
                deliveryName = address.name,
                deliveryPhone = address.phone,
                deliveryAddress = address.region + address.details,
                address = address
            )
        } else {
            bagOrderFrom.value = bagOrderFrom.value?.copy(
                deliveryName = null,
                deliveryPhone = null,
                deliveryAddress = null,
                address = null
            )
        }
    }

    fun loadBag(data: Bag) {
        bag.postValue(data)
        // postValue delivers later, so an applyAddress or setPickupWay call made right after this
        // still sees the old form. A null joinId throws here.
        bagOrderFrom.postValue(BagOrderFrom(data.joinId!!, 1, null, null, null, null, null))
    }

    fun orderGoods(bagOrderFrom: BagOrderFrom, success: (BagOrder) -> Unit, fail: (AppException) -> Unit) {
        request({ Api.service.createBagOrder(bagOrderFrom) }, success, fail, true)
    }

    fun setPickupWay(pickupWay: Int) {
        // Only pickupWay changes, and any delivery fields already set on the form are kept.
        bagOrderFrom.value = bagOrderFrom.value?.copy(pickupWay = pickupWay)
    }
}
