/*
 * Immutable response record with contact details, a reason, a remark and an integer result.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; every field is non-null.
 */
@Parcelize
data class Chatelain(
    val id: Long,
    val name: String,
    val phone: String,
    val userId: Int,
    val address: String,
    val reason: String,
    val remark: String,
    val result: Int,
    val createTime: Long,
    val updateTime: Long
): Parcelable
