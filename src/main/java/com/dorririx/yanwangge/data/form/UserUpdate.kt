/*
 * Parcelable set of optional avatar, nickname, password and bank-card fields; each defaults to
 * null, so any subset can be set by name.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserUpdate(
    val avatar: String? = null,
    val nickname: String? = null,

    val password: String? = null,
    val oldPassword: String? = null,

    val bankNo: String? = null,
    val bankName: String? = null,
    val bankBranch: String? = null,
    val bankCardAccountName: String? = null
): Parcelable
