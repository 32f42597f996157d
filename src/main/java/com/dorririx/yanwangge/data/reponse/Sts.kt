/*
 * Holds key, token and expiration strings with bucket, path, region and endpoint strings, passed
 * between Android components as a Parcelable.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sts(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val expiration: String,
    val bucketName: String,
    val pathName: String,
    val region: String,
    val endpoint: String,
    val hostname: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
