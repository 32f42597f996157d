/*
 * Holds three integer counts together as one Parcelable value object.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CornerMark (
    val beOutdoneNum :Int,
    val auctionWaitPayNum :Int,
    val goodsWaitClaimNum :Int,
):Parcelable
