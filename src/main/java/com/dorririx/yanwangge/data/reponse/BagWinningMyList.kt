/*
 * Parcelable page of BagWinningMy entries; total is kept as given, independent of list size.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BagWinningMyList(val total: Int, val list: List<BagWinningMy>) :
  Parcelable
