package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//预约
@Parcelize
data class BagReservation(
    val id: Long,
    val recordId: Long,  // 扭蛋记录ID
    val groupId: Long,  // 群id
    val userId: Long,  // 用户ID
    val luckBagId: Long,  // 扭蛋ID
    val luckBagName: String,  // 扭蛋名称
    val goodsName: String,  // 商品名称
    val lotteryTime: Long,  // 抽奖时间
    val clickTime: Int,
    val status: Int,  // 状态
    val isRefundLove: Boolean,  // 是否退还爱心
    val loveValue: Double,  // 爱心值
    val createTime: Long,  // 创建时间
    val updateTime: Long  // 更新时间
) : Parcelable
