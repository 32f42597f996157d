/*
 * Parcelable pair of username and auth code, passable through Android Bundles.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLoginCode(
    val username: String,
    val authCode: String
): Parcelable
