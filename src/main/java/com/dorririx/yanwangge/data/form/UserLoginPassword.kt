/*
 * Parcelable pair of username and password; @Parcelize generates its parcel writing and reading.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLoginPassword(
    val username: String,
    val password: String,
): Parcelable
