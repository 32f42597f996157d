/*
 * Wraps one mutable Long id as a Parcelable form object.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Id(var id: Long): Parcelable
