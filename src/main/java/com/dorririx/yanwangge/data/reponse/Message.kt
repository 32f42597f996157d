/*
 * Immutable Parcelable message record whose extras field stays a single raw String, alongside
 * receiveUserId and createTime.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    val id: Long,
    val title: String,
    val content: String,
    val extras: String,
    val receiveUserId: Long,
    val createTime: Long
) : Parcelable
