/*
 * Describes one purchase of a goods id: quantity, payment and pickup choices, and optional
 * delivery fields that default to null, with Parcelize making it Parcelable.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.dorririx.yanwangge.data.reponse.Address
import kotlinx.parcelize.Parcelize

/**
 * Gson honours the Expose flags below only when built with excludeFieldsWithoutExposeAnnotation,
 * while Parcelize still parcels every constructor property.
 */
@Parcelize
//购买门票或者商品用的form
data class ShoppingOrderFrom(
    val goodsId: Long,//门票id或者商品id
    var num: Int,
    val payType: Int,
    var payWay: Int?,//支付方式
    var pickupWay: Int,//取票方式
    //可empty
    var deliveryName: String? = null,
    var deliveryPhone: String? = null,
    var deliveryAddress: String? = null,
    var leaveMsg: String? = null,

    //不传递给服务器
    @Expose(serialize = false, deserialize = false)
    var address: Address?,
    @Expose(serialize = false, deserialize = false)
    var price: Double ,
    @Expose(serialize = false, deserialize = false)
    val inventory:Int
) : Parcelable
