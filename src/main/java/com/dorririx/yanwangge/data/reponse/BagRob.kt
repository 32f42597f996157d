/*
 * Parcelable value holding one flag, winning, with Parcel code generated by @Parcelize.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BagRob(val winning: Boolean) : Parcelable
