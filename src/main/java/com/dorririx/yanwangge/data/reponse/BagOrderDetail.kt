/*
 * Immutable order-detail record that can be placed in a Bundle or Intent because Android parceling
 * code is generated for it.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parceling covers only the primary-constructor properties, in declaration order; of these, only
 * coverUrl and introduceUrl accept null.
 */
@Parcelize
data class BagOrderDetail(
    val id: Long,
    val userId: Long,
    val source: Int,
    val payType: Int,
    val sourceId: Long,
    val orderName: String,
    val goodsColumnId: Long,
    val goodsCategoryId: Long,
    val coverUrl: String?,
    val introduceUrl: String?,
    val price: Double,
    val originPrice: String,
    val clapPrice: Double,
    val markUpPrice: Double,
    val delayTime: Int,
    val auctionCycle: Int,
    val auctionId: Long,
    val auctionTime: Long,
    val amount: Double,
    val num: Int,
    val status: Int,
    val pickupWay: Int,
    val expressName: String,
    val expressNo: String,
    val deliveryName: String,
    val deliveryPhone: String,
    val deliveryAddress: String,
    val deliveryTime: Long,
    val completeTime: Long,
    val payTime: Long,
    val payWay: Int,
    val remark: String,
    val leaveMsg: String,
    val payTimeout: Long,
    val createTime: Long,
    val updateTime: Long
) : Parcelable
