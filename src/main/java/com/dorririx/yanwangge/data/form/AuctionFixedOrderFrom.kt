/*
 * Holds a fixed-price auction purchase: auction ID, quantity and optional pickup details, plus
 * address, price, inventory and pickup mode, which carry @Expose flags set to false.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.dorririx.yanwangge.data.reponse.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuctionFixedOrderFrom(
    val auctionId: Long, // 拍卖ID
    var num: Int, // 购买数量
    var deliveryName: String? = null, // 提货人姓名
    var deliveryPhone: String? = null, // 提货人电话
    var deliveryAddress: String? = null, // 提货地址
    var leaveMsg: String? = null, // 自提留言

    @Expose(serialize = false, deserialize = false)
    var address: Address?, // 提货地址
    @Expose(serialize = false, deserialize = false)
    var price: Double, // 单价
    @Expose(serialize = false, deserialize = false)
    val inventory: Int, // 库存
    @Expose(serialize = false, deserialize = false)
    val genre: Int, // 自提方式
) : Parcelable
