/*
 * Pairs a total count with a list of Address records, made parcelable by Parcelize.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressList(
    val total: Int,
    val list: List<Address>
) : Parcelable
