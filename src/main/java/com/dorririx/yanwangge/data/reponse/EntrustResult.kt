/*
 * Holds one entrust record as an immutable data class whose Parcelable code is generated by
 * @Parcelize, so instances can be passed in an Intent or Bundle.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only coverUrl and introduceUrl accept null, and every other field must be non-null when the
 * record is built.
 */
@Parcelize
data class EntrustResult(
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
    val joinId: Long,
    val maxBidPrice: Double,
    val remark: String,
    val createTime: Long,
    val updateTime: Long
) : Parcelable
