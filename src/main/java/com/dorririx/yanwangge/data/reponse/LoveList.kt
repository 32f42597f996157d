/*
 * Wraps Love entries with a total count, parcelled through @Parcelize.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoveList(
    val total: Int,
    val list: List<Love>
) : Parcelable
