/*
 * Banner record, stored as a Room table keyed by id and passed between Android components as a
 * Parcelable.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity()
data class Banner(
    @PrimaryKey
    val id:Long,
    val module:Int,
    val title:String,
    val imageUrl:String,
    val clickUrl:String,
    val score:Double,
    val createTime:Long,
    val updateTime:Long):Parcelable {

}
