package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 付款方式
 */
@Parcelize
data class PayWay(
    val type: Int,
    val name: String,//名称
    var check: Boolean//是否选中
) : Parcelable
