package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 委托订单列表
 */

@Parcelize
data class EntrustOrderList(
    val total: Int,
    val list: List<EntrustOrder>,
) : Parcelable
