/*
 * Parcelable category list with a total count, held in a mutable ArrayList.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryList(val total:Int,val list:ArrayList<Category>):Parcelable {

}
