/*
 * Holds four string details of a message, made Parcelable by Parcelize so instances can be passed
 * between Android components.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageExtras(
    val result: String,
    val source: String,
    val time: String,
    val goodsName: String,
): Parcelable
