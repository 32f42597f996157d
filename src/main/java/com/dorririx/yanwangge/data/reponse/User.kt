/*
 * Carries one user's account data and can be put in an Intent or Bundle, since @Parcelize
 * generates its Parcelable code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only inviteCode has a default (null), so callers may omit it; the four bank fields are nullable
 * but have no default.
 */
@Parcelize
data class User(
    val id: Long,
    val nickname: String,
    val avatar: String,
    val username: String,
    val bankNo: String?,
    val bankName: String?,
    val bankBranch: String?,
    val bankCardAccountName: String?,
    val isEnable: Boolean,
    val parentId: Long,
    val inviteCode: Long? = null,
    val loveValue: Double,
    val contributeValue: Double,
    val identity: Int,
    val isCertified: Boolean,
    val createTime: Long,
    val updateTime: Long,
    val token: String,
) : Parcelable
