/*
 * Bundles an integer type with an order id as a Parcelable value.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayFrom(val type: Int, val orderId: Long) : Parcelable
