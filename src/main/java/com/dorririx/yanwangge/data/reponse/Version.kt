/*
 * Describes one app release for a platform; @Parcelize lets it be passed in an Intent or Bundle.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Version(
    val platform: String,
    val version: Int,
    val minVersion: Int,
    val showVersion: String,
    val content: String,
    val url: String,
    val createTime: Long,
    val updateTime: Long
) : Parcelable
