/*
 * Parcelable registration fields: username, password and authCode must be given, while avatar,
 * nickname and inviteCode default to null.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRegister(
    val username: String,
    val avatar: String? = null,
    val nickname: String? = null,
    val password: String,
    val authCode: String,
    val inviteCode: Long? = null
): Parcelable
