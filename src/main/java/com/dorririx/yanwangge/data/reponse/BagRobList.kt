/*
 * Parcelable page of BagRobRecord entries with a separate total; total is stored as given, not
 * computed from list size.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BagRobList(val total: Int, val list: List<BagRobRecord>) : Parcelable
