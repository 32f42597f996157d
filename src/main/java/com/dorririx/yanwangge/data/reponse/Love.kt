/*
 * Immutable Parcelable record of one entry: Double num and surplusValue, Int type and sourceId,
 * plus two timestamps.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Love(
    val id: Long,
    val userId: Int,
    val description: String,
    val type: Int,
    val sourceId: Int,
    val num: Double,
    val surplusValue: Double,
    val createTime: Long,
    val updateTime: Long
) : Parcelable
