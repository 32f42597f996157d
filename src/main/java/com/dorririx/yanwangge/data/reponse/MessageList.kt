/*
 * Pairs a count with a list of Message entries; nothing checks total against the list size.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageList(
    val total: Int,
    val list: List<Message>
) : Parcelable
