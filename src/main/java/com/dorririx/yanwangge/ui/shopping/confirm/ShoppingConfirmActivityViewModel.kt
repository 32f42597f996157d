package com.dorririx.yanwangge.ui.shopping.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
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

    /**
     * A null address clears name, phone, detail and address together. Otherwise the detail is the
     * region followed directly by the details. Nothing happens to the form until selectShopping
     * has created one.
     */
    fun updateAddress(address: Address?) {
        if (address != null) {
            orderFrom.n(orderFrom.value?.copy(
                name = address.name,
                phone = address.phone,
                addressDetail = address.region + address.details,
                addressId = address,
            ))
        } else {
            orderFrom.n(orderFrom.value?.copy(
                name = null,
                phone = null,
                addressDetail = null,
                addressId = null
            ))
        }
    }

    fun selectShopping(data: Shopping) {
        shopping.l(data)
        // Each selection starts a fresh form with quantity 1. Only payType 1 takes the member
        // level from the session; every other payType sends 0.
        orderFrom.l(ShoppingOrderFrom(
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
        orderFrom.n(orderFrom.value?.run {
            copy(num = if (num > 1) num - 1 else 1)
        })
    }

    fun orderGoods(shoppingOrderFrom: ShoppingOrderFrom) {
        request({
            Api.getService().createShoppingOrder(shoppingOrderFrom)
        }, {
            order.l(it)
        }, {
            order.l(null)
        }, true)
    }

    fun increaseNum() {
        orderFrom.n(orderFrom.value?.run {
            copy(num = num + 1)
        })
    }

    fun setPayWay(payWay: Int) {
        orderFrom.n(orderFrom.value?.run {
            copy(payWay = payWay)
        })
    }

    fun setPickupWay(pickupWay: Int) {
        orderFrom.n(orderFrom.value?.run {
            copy(pickupWay = pickupWay)
        })
    }
}
