/*
 * Suspend request that fetches the address list through the shared Api service's getAddressList,
 * with both arguments fixed at 1.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AddressList

internal class GetAddressRequest : suspend () -> BaseResponse<AddressList> {
    override suspend fun invoke(): BaseResponse<AddressList> {
        return Api.instance.service.getAddressList(1, 1)
    }
}
