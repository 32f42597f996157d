/*
 * Pairs a mutable id with payCertificationUrl, made Parcelable by Parcelize.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayCertification(var id:Long,val payCertificationUrl: String):Parcelable
