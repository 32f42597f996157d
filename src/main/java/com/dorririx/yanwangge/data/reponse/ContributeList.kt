/*
 * Pairs a total count with a list of Contribute records, parcelled together.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContributeList (
    val total: Int,
    val list : List<Contribute>
) :Parcelable
