/*
 * Immutable Parcelable record with ids, names, two timestamps, a status code, joinNum and
 * loveValue.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * coverUrl is the only nullable field, so code reading it must handle null.
 */
@Parcelize
data class BagWinningMy(
  val id: Long,
  val recordId: Long,
  val groupId: Long,
  val userId: Long,
  val coverUrl: String?,
  val luckBagName: String,
  val goodsName: String,
  val lotteryTime: Long,
  val clickTime: Long,
  val status: Int,
  val joinNum: Int,
  val loveValue: Double
) : Parcelable
