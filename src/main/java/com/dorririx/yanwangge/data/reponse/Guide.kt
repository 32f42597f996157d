/*
 * Holds one guide entry as an immutable value; @Parcelize generates its Parcelable write and read
 * code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Guide(
    val id: Int,
    val module: Int,
    val title: String,
    val imageUrl: String,
    val contentUrl: String,
    val createTime: Long,
    val updateTime: Long
) : Parcelable
