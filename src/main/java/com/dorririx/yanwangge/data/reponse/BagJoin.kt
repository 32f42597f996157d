/*
 * Parcelable record for one bag entry, in which every field is fixed except the two countdowns.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so instances can pass through Intents and Bundles.
 */
@Parcelize
data class BagJoin(
    val id: Long,
    val name: String,
    val goodsName: String,
    val goodsPrice: String,
    val coverUrl: String?,
    val goodsInstructionUrl: String?,
    val groupNum: Int,
    val joinNum: Int,
    val groupLimit: Int,

    val loveValue: Double,
    val rule: String,
    val lotteryTime: Long,

    var startCountDown: Long,
    var countDown: Long
) : Parcelable
