package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 扭蛋记录列表项
 */
@Parcelize
data class BagRecord(
    val id: Long,
    val recordId: Long,
    val groupId: Long,
    val userId:Long,
    val coverUrl: String?,
    val luckBagName: String,
    val goodsName: String,
    val lotteryTime: Long,
    val status: Int,
    val joinNum: Int,
    val loveValue: Double
) : Parcelable
