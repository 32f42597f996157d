/*
 * Immutable contribution record with amounts as Double and timestamps as Long; Parcelize writes
 * every constructor property into the parcel.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contribute (
    val id :Long,
    val userId :Long,
    val description :String,
    val type :Int,
    val sourceId :Int,
    val num :Double,
    val surplusValue :Double,
    val fromUserId :Int,
    val amount :Double,
    val createTime :Long,
    val updateTime :Long
) :Parcelable
