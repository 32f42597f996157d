/*
 * The request body for adding or editing an address, made Parcelable. writeToParcel and
 * createFromParcel share one field order, with a flag int placed before the nullable id.
 */
package com.dorririx.yanwangge.data.form

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 地址编辑请求体
 */

data class AddressEdit(
    val id:Long?,
    val name:String,
    val phone:String,
    val provinceId:Int,
    val cityId:Int,
    val areaId:Int,
    val region:String,
    val details:String,
    val isDefault:Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker int records whether an id exists. A 0 means null and nothing follows, while a 1
        // means a long follows. For example, id 42 writes 1 and then 42.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeInt(provinceId)
        parcel.writeInt(cityId)
        parcel.writeInt(areaId)
        parcel.writeString(region)
        parcel.writeString(details)
        // isDefault is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AddressEdit> {
        override fun createFromParcel(parcel: Parcel): AddressEdit {
            // The first readInt consumes the id marker before the id itself is read, which keeps
            // the later reads aligned.
            return AddressEdit(if (parcel.readInt() == 0) {null} else {parcel.readLong()},parcel.readString()!!,
                parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readInt(),
                parcel.readString()!!,parcel.readString()!!,parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<AddressEdit?> {
            return arrayOfNulls(size)
        }
    }


}
