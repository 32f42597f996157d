/*
 * Holds one item's id, name, optional cover and introduce URLs, prices and cycle value.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the constructor properties.
 */
@Parcelize
data class Entrust(
    val id: Long,
    val orderName: String,
    val coverUrl: String?,
    val introduceUrl: String?,
    val originPrice: String,
    val clapPrice: Double,
    val markUpPrice: Double,
    val auctionCycle: Long
) : Parcelable
