/*
 * Single key/value setting; keyValue is held as a String beside an integer valueType.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Config(
    val id: Long,
    val keyId: String,
    val keyName: String,
    val keyValue: String,
    val valueType: Int
) : Parcelable
