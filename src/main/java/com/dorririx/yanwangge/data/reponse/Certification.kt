/*
 * Immutable response record of an identity certification, with front and back card image URLs and
 * a status code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; only reason is nullable.
 */
@Parcelize
data class Certification(
    val id: Long,
    val name: String,
    val identityCard: String,
    val userId: Long,
    val cardPositiveUrl: String,
    val cardBackUrl: String,
    val reason: String?,
    val status: Int,
    val createTime: Long,
    val updateTime: Long
) : Parcelable
