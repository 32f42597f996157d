/*
 * Suspend request that makes the same getContentList call as the list request, for one module
 * number given at construction.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.ContentList

internal class GetContentRequest(private val module: Int) :
    suspend () -> BaseResponse<ContentList> {
    override suspend fun invoke(): BaseResponse<ContentList> {
        return Api.instance.service.getContentList(module)
    }
}
