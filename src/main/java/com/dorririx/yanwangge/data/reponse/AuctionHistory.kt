package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel; only coverUrl may be null.
 */
@Parcelize
data class AuctionHistory(
    val id: Long, // 商品id
    val name: String, // 商品名称
    val coverUrl: String?, // - 商品图片
    val goodsCategoryId: Long, //  商品类型ID
    val price: Double, // 价格
    val amount: Double, // 金额
    val createTime: Long, // 创建时间
    val auctionType: Int // -  拍卖类型
) : Parcelable
