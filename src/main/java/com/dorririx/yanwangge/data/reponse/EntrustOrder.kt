package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 委拍订单
 */
@Parcelize
data class EntrustOrder(
    val id: Long,//订单id
    val name: String,//艺人
    val sourceId: Int,//业态id
    val coverUrl: String?,//封面
    val introduceUrl: String?,//介绍
    val type: Int,//业态
    val status: Int,//状态
    val originPrice: String,//起拍价
    val clapPrice: Double,
    val createTime: Long
) : Parcelable
