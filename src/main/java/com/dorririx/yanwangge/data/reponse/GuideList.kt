/*
 * Wraps Guide items with a total count, both parcelled through @Parcelize.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideList(
    val total: Int,
    val list: List<Guide>
) : Parcelable
