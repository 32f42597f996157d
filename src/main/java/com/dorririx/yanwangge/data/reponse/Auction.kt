/*
 * Holds one auction record as an immutable value that can be passed between Android components
 * through a Parcel. It has no logic beyond the generated equality, copy and parceling code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the parceling code from the constructor properties. Only coverUrl
 * and introduceUrl may be null; every other field needs a non-null value.
 */
@Parcelize
data class Auction(
    val id: Long,
    val name: String,
    val goodsCategoryId: Long,
    val source: Int,
    val sourceId: Long,
    val sourceUserId: Long,
    val coverUrl: String?,
    val introduceUrl: String?,
    val type: Int,
    val clapPrice: Double,
    val markUpPrice: Double,
    val invNum: Int,
    val startTime: Long,
    val endTime: Long,
    val realEndTime: Long,
    val delayTime: Int,
    val offerNum: Int,
    val shelveStatus: Int,
    val goodsType: Int,
    val status: Int,
    val remark: String,
    val loveValue: Double,
    val createTime: Long,
    val updateTime: Long
) : Parcelable
