/*
 * Holds one auction item's details, including prices, timing, status fields and its list of bid
 * ranks, as an immutable value that can be passed between Android components.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so BidRank must be a type it can write; only coverUrl
 * and introduceUrl may be null.
 */
@Parcelize
data class AuctionDetail(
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
    val loveValue: Double,
    val genre: Int,

    val createTime: Long,
    val updateTime: Long,
    val bidRanks: List<BidRank>,
    ) : Parcelable
