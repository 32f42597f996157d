/*
 * Wraps a single integer count, num, so it can travel in a Parcel.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContributeToLove(val num: Int): Parcelable
