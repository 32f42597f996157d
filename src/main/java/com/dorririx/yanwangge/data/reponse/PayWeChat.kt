/*
 * Models the seven string fields of a WeChat payment response as a Parcelable, and fetches one
 * from the service's payWithWeChat call with a PayFrom form.
 */
package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.form.PayFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.PayWeChat

import kotlinx.parcelize.Parcelize

/**
 * Backticks let the first field use the Kotlin keyword package as its name.
 */
@Parcelize
data class PayWeChat(
    val `package`: String, val appid: String, val sign: String, val partnerid: String, val prepayid: String, val noncestr: String, val timestamp: String
) : Parcelable

suspend fun payWeChat(payFrom: PayFrom): BaseResponse<PayWeChat> {
    return Api.instance.service.payWithWeChat(payFrom)
}
