/*
 * Parcelable category that doubles as a FlowItem tag, labelled by its name and always enabled.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import com.dorririx.yanwangge.widget.FlowItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id:Long,
    val name:String,
    val createTime:Long,
    val updateTime:Long,
    var isSelected:Boolean=false

):Parcelable,FlowItem{
    override val tagName: String
        get() = name
    override val isTagEnable: Boolean
        get() = true
    override val isTagSelected: Boolean
        get() = isSelected
}
