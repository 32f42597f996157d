/*
 * Wraps a list of Entrust items with a separate total, parcelable as one object.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntrustList(
    val total: Int,
    val list: List<Entrust>
) : Parcelable
