package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 自提信息
@Parcelize
data class AuctionPickupWay(
    val id: Long,
    var deliveryName: String,
    var deliveryPhone: String,
    var deliveryAddress: String,
    var leaveMsg: String? = null
) : Parcelable
