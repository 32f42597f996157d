/*
 * Holds one contribution entry (user names, avatar, time, amount and num) as an immutable record
 * that @Parcelize makes Parcelable.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupContribute(
    val id: Long,
    val nickname: String,
    val avatar: String,
    val username: String,
    val createTime: Long,
    val amount: Double,
    val num: Double
) : Parcelable
