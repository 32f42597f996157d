/*
 * Parcelable record whose fields are all fixed except number.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Since number is var and part of the data class's equals and hashCode, changing it alters both.
 */
@Parcelize
data class BagRobRecord(
  val id: Long,
  val userId: Long,
  val nickname: String,
  val clickTime: Long,
  val status: Int,
  var number: Int,
) : Parcelable
