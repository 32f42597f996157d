/*
 * Carries a bag order's joinId, pickup choice, optional delivery contact and address text, a
 * message, and an Address object.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.dorririx.yanwangge.data.reponse.Address

import kotlinx.parcelize.Parcelize

/**
 * Parcelize still writes address into the Parcel; the Expose flags only make an Expose-aware Gson
 * skip it.
 */
@Parcelize
data class BagOrderFrom(
    val joinId: Long,
    var pickupWay: Int,
    var deliveryName: String? = null,
    var deliveryPhone: String? = null,
    var deliveryAddress: String? = null,
    var leaveMsg: String? = null,
    @Expose(serialize = false, deserialize = false) var address: Address?
) : Parcelable
