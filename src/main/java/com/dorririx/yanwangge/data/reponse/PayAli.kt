/*
 * Passes the PayFrom form to the shared service's payOrder call, returning its String BaseResponse
 * unchanged.
 */
package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.form.PayFrom
import com.dorririx.yanwangge.data.network.Api

suspend fun payAli(payFrom: PayFrom): BaseResponse<String> {
    return Api.instance.service.payOrder(payFrom)
}
