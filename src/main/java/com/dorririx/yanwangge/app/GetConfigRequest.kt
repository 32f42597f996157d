/*
 * Suspend request that asks the shared Api service for the config list, passing the key id given
 * at construction.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.ConfigList

internal class GetConfigRequest(private val keyId: String) : suspend () -> BaseResponse<ConfigList> {
    override suspend fun invoke(): BaseResponse<ConfigList> {
        return Api.instance.service.getConfigList(keyId)
    }

}
