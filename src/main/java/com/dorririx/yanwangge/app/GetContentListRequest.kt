/*
 * Suspend request that fetches the content list for one module number, given at construction,
 * through the shared Api service.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.ContentList

internal class GetContentListRequest(private val module: Int) :
    suspend () -> BaseResponse<ContentList> {
    override suspend fun invoke(): BaseResponse<ContentList> {
        return Api.instance.service.getContentList(module)
    }
}
