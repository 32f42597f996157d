package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of auctions.
 */
@Parcelize
data class AuctionList(
    val total: Int,
    val list: List<Auction>
) : Parcelable
