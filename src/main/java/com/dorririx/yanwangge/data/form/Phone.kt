/*
 * Wraps a single phone string so it can travel as Parcelable.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Phone(val phone:String) :Parcelable
