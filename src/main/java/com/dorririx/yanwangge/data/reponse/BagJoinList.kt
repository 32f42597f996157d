/*
 * Parcelable page of BagJoin entries that stores total separately from the list's size.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BagJoinList(
    val total: Int,
    val list: List<BagJoin>
) : Parcelable
