/*
 * Immutable content entry record, Parcelable so it can pass between Android components.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content (
    val id :Long,
    val module :Int,
    val title :String,
    val contentUrl :String,
    val createTime :Long,
    val updateTime :Long
):Parcelable
