package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the auction order list; AuctionOrderDetail holds the whole order.
 */
@Parcelize
data class AuctionOrder(
    val id: Long,
    val orderName: String,
    val coverUrl: String?,
    val price: Double,
    val status: Int,
    val payTimeout: Long,
    val createTime: Long
) : Parcelable
