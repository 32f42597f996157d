/*
 * A Room entity for one saved search term. It can be written to a Parcel and shown as a FlowItem
 * tag whose label is the term itself, always enabled and never selected.
 */
package com.dorririx.yanwangge.data.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dorririx.yanwangge.widget.FlowItem

/**
 * @Description  搜索记录表
 */
@Entity
data class SearchHistory(
    @PrimaryKey(autoGenerate = true) val id:Long,
    val name: String,
    val createTime: Long,
    val updateTime: Long
):Parcelable,FlowItem{

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
    }

    override val tagName: String
        get() = name


    override val isTagEnable: Boolean
        get() = true

    override val isTagSelected: Boolean
        get() = false

    companion object CREATOR : Parcelable.Creator<SearchHistory> {
        override fun createFromParcel(parcel: Parcel): SearchHistory {
            // writeToParcel always writes a non-null name, so the !! holds for parcels it
            // produced.
            return SearchHistory(parcel.readLong(),parcel.readString()!!,parcel.readLong(),parcel.readLong())
        }

        override fun newArray(size: Int): Array<SearchHistory?> {
            return arrayOfNulls(size)
        }
    }

}
