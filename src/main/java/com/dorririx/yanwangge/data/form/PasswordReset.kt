/*
 * Carries a username, password and auth code together as one Parcelable value.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasswordReset(val username: String, val password: String, val authCode: String) : Parcelable
