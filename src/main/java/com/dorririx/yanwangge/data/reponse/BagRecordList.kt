/*
 * Pairs a total count with a list of BagRecord items, as one Parcelable value.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code, so BagRecord must stay Parcelable too.
 */
@Parcelize
data class BagRecordList(val total: Int, val list: List<BagRecord>) : Parcelable
