/*
 * Pairs a mutable list of BagJoined entries with a separately stored total count, parcelable
 * between Android components.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BagJoinedList(
        val total: Int,
        val list: MutableList<BagJoined>
): Parcelable
