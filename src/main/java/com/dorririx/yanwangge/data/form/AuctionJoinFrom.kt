/*
 * Carries an auction ID and a bid price as a Parcelable.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuctionJoinFrom(
    val id: Long,
    val bidPrice: Double,
) : Parcelable
