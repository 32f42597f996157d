package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Backticks are needed because package is a Kotlin keyword; timestamp stays a String.
 */
@Parcelize
data class PayWeChat(
    val `package`: String, val appid: String, val sign: String, val partnerid: String, val prepayid: String, val noncestr: String, val timestamp: String
) : Parcelable
