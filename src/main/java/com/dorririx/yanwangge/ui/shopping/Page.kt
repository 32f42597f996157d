/*
 * Parcelable shopping tab holding a column id, a display name and a pay type.
 */
package com.dorririx.yanwangge.ui.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(val id: Long, val name: String, val payType: Int):Parcelable
