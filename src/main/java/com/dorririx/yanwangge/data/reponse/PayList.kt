/*
 * Pairs a count with a list of PayWay entries; nothing checks total against the list size.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayList(
    val total: Int,
    val list: List<PayWay>
) : Parcelable
