package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 委托订单详情
 */

@Parcelize
data class EntrustOrderDetail(
    val id: Long,
    val name: String,
    val coverUrl: String?,
    val introduceUrl: String?,
    val sourceId: Int,
    val type: Int,
    val clapPrice: Double,
    val originPrice: String,
    val markUpPrice: Double,
    val status: Int,
    val startTime: Long,
    val endTime: Long,
    val createTime: Long,
    val updateTime: Long,
) : Parcelable
