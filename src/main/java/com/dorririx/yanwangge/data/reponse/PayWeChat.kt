package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.form.PayFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.PayWeChat

/**
 * Unlike the other payments, the body is a parsed PayWeChat, not a String.
 */
suspend fun payWeChat(payFrom: PayFrom): BaseResponse<PayWeChat> {
    return Api.instance.service.payWithWeChat(payFrom)
}
