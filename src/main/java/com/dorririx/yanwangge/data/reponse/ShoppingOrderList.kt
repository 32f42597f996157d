/*
 * Bundles a total with a ShoppingOrder list so it can travel in Android Parcels.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppingOrderList(
    val total: Int,
    val list: List<ShoppingOrder>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
