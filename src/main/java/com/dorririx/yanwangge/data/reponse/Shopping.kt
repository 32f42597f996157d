/*
 * Holds one goods record as an immutable value that can be parcelled between Android components
 * and shown by a multi-type list adapter.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds Parcel reading and writing from these constructor properties; only coverUrl and
 * instructionUrl may be null.
 */
@Parcelize
data class Shopping(
    val id: Long,
    val name: String,
    val goodsColumnId: Long,
    val goodsCategoryId: Long,
    val payType: Int,
    val status: Int,
    val originPrice: Double,
    val sellPrice: Double,
    val inventory: Int,
    val coverUrl: String?,
    val instructionUrl: String?,
    val loveValue: Double,
    val clapPrice: Double,
    val markUpPrice: Double,
    val auctionTime: Long,
    val delayTime: Int,
    val adminId: Long,
    val createTime: Long,
    val updateTime: Long
): MultiItemEntity, Parcelable {

    // The list item type is the pay type.
    override val itemType: Int
        get() = payType
}
