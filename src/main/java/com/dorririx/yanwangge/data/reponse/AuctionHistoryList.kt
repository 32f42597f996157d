/*
 * Pairs a list of auction history entries with a separate total count; Parcelize generates the
 * Parcelable code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuctionHistoryList(val total: Int, val list: List<AuctionHistory>) : Parcelable
