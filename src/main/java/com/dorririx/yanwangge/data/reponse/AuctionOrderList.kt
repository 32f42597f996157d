/*
 * Pairs a total count with AuctionOrder entries; Parcelize generates parcel code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuctionOrderList(
    val total: Int,
    val list: List<AuctionOrder>
) : Parcelable
