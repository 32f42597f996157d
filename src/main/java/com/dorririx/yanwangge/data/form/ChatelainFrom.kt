/*
 * Holds a name, an address and a reason as three non-null strings.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatelainFrom(val name: String, val address: String, val reason: String) : Parcelable
