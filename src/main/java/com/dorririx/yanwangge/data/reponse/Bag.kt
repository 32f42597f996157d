/*
 * Parcelable group-buy bag record holding goods details, pricing, group size and limit, lottery
 * and countdown times, and the user's join state.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only orderId and isPickUp are var, so they can change after construction; the nullable fields
 * may be null.
 */
@Parcelize
data class Bag(
    val id: Long,
    val name: String,
    val goodsName: String,
    val goodsPrice: String,
    val coverUrl: String?,
    val goodsInstructionUrl: String?,
    val groupNum: Int,
    val groupLimit: Int,
    val loveValue: Double,
    val rule: String,
    val lotteryTime: Long,
    val startCountDown: Long, // 到拼团起始时间倒计时
    val joinNum: Int,
    val groupId: Long,
    val status: Int,
    var orderId: Long?,
    val joinId: Long?,
    var isPickUp: Boolean?
) : Parcelable
