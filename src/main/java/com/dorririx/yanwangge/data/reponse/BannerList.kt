/*
 * Parcelable wrapper pairing a banner list with a separate total count.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerList(val total:Int,val list:List<Banner>):Parcelable {
}
