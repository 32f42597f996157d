/*
 * Wraps an integer total with a list of Config entries, all Parcelable.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigList(
    val total: Int,
    val list: List<Config>
) : Parcelable
