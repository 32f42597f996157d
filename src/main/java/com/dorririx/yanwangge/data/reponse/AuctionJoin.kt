package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes properties in declaration order; only coverUrl is nullable, and the trailing
 * comma after it is legal Kotlin.
 */
@Parcelize
data class AuctionJoin(
    val id: Long, // ID
    val userId: Long, // 用户ID
    val auctionId: Long, // 拍卖ID
    val auctionType: Int, // 拍卖类型
    val auctionSource: Int, // 拍卖来源
    val bidPrice: Double, // 竞价金额
    val status: Int, // 状态
    val winTime: Long, // 中标时间
    val isNew: Boolean,
    val createTime: Long, // 创建时间
    val updateTime: Long, // 更新时间
    val maxBidPrice: Double, // 最高出价
    val auctionName: String , // 拍卖名称
    val coverUrl: String? , //  封面图

) : Parcelable
