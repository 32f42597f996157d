/*
 * Pairs a list of auction join records with a separate total count; Parcelize generates the
 * Parcelable code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuctionJoinList(val total: Int, val list: List<AuctionJoin>) : Parcelable
