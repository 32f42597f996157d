/*
 * Passes the PayFrom form to the same payOrder service call that payAli uses, returning its
 * BaseResponse unchanged.
 */
package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.form.PayFrom
import com.dorririx.yanwangge.data.network.Api

suspend fun payUnionPay(payFrom: PayFrom): BaseResponse<String> {
    return Api.instance.service.payOrder(payFrom)
}
