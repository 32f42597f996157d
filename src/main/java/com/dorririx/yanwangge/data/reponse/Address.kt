/*
 * Holds one address record as a Parcelable, whose parceling code the Parcelize plugin generates
 * from the constructor properties.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only select is mutable; it defaults to false and is parceled like the rest.
 */
@Parcelize
data class Address(
    val id: Long,
    val userId: Long,
    val name: String,
    val phone: String,
    val provinceId: Int,
    val cityId: Int,
    val areaId: Int,
    val region: String,
    val details: String,
    val isDefault: Boolean,
    val createTime: Long,
    val updateTime: Long,
    var select: Boolean = false

) : Parcelable
