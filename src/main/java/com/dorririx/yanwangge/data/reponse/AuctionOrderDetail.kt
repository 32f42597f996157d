/*
 * Holds one auction order's details as an immutable value that can be passed between Android
 * components through a Parcel, with the optional bank, cover, introduction and payment-certificate
 * fields typed as nullable.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the primary constructor's
 * properties. Adding, removing or retyping a parameter changes what is written. A null passed for
 * a non-null String such as expressNo fails at construction rather than when the object is
 * parcelled.
 */
@Parcelize
data class AuctionOrderDetail(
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
    val auctionId: Int,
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
    /**支付延迟时间*/
    val payTimeout: Long,
    val createTime: Long,
    val updateTime: Long,
    /**拍品类型*/
    val auctionType: Int,
    /**拍品来源类型*/
    val auctionSource: Int,
    val bankNo: String?,
    val bankName: String?,
    val bankBranch: String?,
    val bankCardAccountName: String?,
    val payCertificationUrl: String?,
    val genre: Int,
    /**权益类商品类型*/
    val notPhysicalType: String,
    val notPhysicalInfo: String,
    /**中拍提示*/
    val winTip: String,
    val authCode: String
) : Parcelable
