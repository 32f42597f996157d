/*
 * Keeps the state behind an order confirmation screen. selectShopping seeds the chosen item and a
 * fresh order form. updateAddress, the quantity steps and the pay and pickup setters then rebuild
 * that form with copy, and orderGoods sends a form to the API and publishes the reply.
 * selectShopping posts its values asynchronously while the other setters read orderFrom.value at
 * once, so until the posted form has landed they see null and change nothing.
 */
package com.dorririx.yanwangge.ui.shopping.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.form.ShoppingOrderFrom
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.Shopping
import com.dorririx.yanwangge.data.reponse.ShoppingOrder
import session.UserSession

class ShoppingConfirmActivityViewModel : BaseViewModel() {
    private val shopping = MutableLiveData<Shopping>()
    private val orderFrom = MutableLiveData<ShoppingOrderFrom>()
    private val order = MutableLiveData<ShoppingOrder>()

    fun updateAddress(address: Address?) {
        if (address != null) {
            // The delivery address is region and details joined with no separator, and the whole
            // Address is kept next to the flattened fields.
            orderFrom.setValue(orderFrom.value?.copy(
                deliveryName = address.name,
                deliveryPhone = address.phone,
                deliveryAddress = address.region + address.details,
                address = address,
            ))
        } else {
            // A null address clears all four delivery fields together.
            orderFrom.setValue(orderFrom.value?.copy(
                deliveryName = null,
                deliveryPhone = null,
                deliveryAddress = null,
                address = null
            ))
        }
    }

    fun selectShopping(data: Shopping) {
        shopping.postValue(data)
        // The fourth argument carries UserSession.memberLevel() only when the item's payType is 1
        // and 0 for any other pay type, while the price and stock are copied from the item.
        orderFrom.postValue(ShoppingOrderFrom(
            data.id,
            1,
            data.payType,
            if (data.payType == 1) UserSession.memberLevel() else 0,
            1,
            null,
            null,
            null,
            null,
            null,
            data.sellPrice,
            data.inventory
        ))
    }

    fun getShopping(): LiveData<Shopping> = shopping

    fun getOrder(): LiveData<ShoppingOrder> = order

    fun getOrderFrom(): LiveData<ShoppingOrderFrom> = orderFrom

    fun decreaseNum() {
        // The quantity never drops below 1
        orderFrom.setValue(orderFrom.value?.run {
            copy(num = if (num > 1) num - 1 else 1)
        })
    }

    fun orderGoods(shoppingOrderFrom: ShoppingOrderFrom) {
        request({
            Api.service.createShoppingOrder(shoppingOrderFrom)
        }, {
            order.postValue(it)
        }, {
            // A failed request publishes null, so observers of getOrder get null rather than a
            // stale order.
            order.postValue(null)
        }, true)
    }

    fun increaseNum() {
        orderFrom.setValue(orderFrom.value?.run {
            // Adds one with no upper bound in this method.
            copy(num = num + 1)
        })
    }

    fun setPayWay(payWay: Int) {
        orderFrom.setValue(orderFrom.value?.run {
            copy(payWay = payWay)
        })
    }

    fun setPickupWay(pickupWay: Int) {
        orderFrom.setValue(orderFrom.value?.run {
            copy(pickupWay = pickupWay)
        })
    }
}
