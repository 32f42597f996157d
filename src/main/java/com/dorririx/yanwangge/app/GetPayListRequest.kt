/*
 * Suspend request that fetches the available pay types from the shared Api service's
 * getPayTypeList, with no arguments.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.PayList

internal class GetPayListRequest : suspend () -> BaseResponse<PayList> {
    override suspend fun invoke(): BaseResponse<PayList> {
        return Api.instance.service.getPayTypeList()
    }
}
