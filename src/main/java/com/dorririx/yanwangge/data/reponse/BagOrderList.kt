package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 扭蛋订单列表
 */
@Parcelize
data class BagOrderList(val total: Int, val list: List<BagOrder>) : Parcelable
