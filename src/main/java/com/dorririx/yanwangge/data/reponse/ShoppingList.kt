/*
 * Pairs a list of Shopping records with a total count, parcelable as one value.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppingList(
    val total: Int,
    val list: List<Shopping>
): Parcelable
