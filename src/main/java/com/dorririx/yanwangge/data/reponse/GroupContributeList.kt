/*
 * Pairs num and total with a list of GroupContribute entries, each parcelled through its own
 * generated code.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupContributeList(
    val num: Double,
    val total: Int,
    val userContributeIncomes: List<GroupContribute>
) : Parcelable
