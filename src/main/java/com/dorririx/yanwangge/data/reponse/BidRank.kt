/*
 * Parcelable record of one user's bid entry: who bid, the price and when.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BidRank(val userId:Long,val nickname:String,val avatar:String,val identity:Int,val price:Double,val status:Int,val createTime:Long):Parcelable {

}
