/*
 * Pairs a total count with a list of Content entries, parcelled together.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentList (
    val total :Int,
    val list : List<Content>
):Parcelable
