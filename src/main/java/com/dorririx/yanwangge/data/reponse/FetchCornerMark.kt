/*
 * Suspends on the shared Api service's corner-mark call and returns its BaseResponse wrapper
 * unchanged.
 */
package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.CornerMark

suspend fun fetchCornerMark(): BaseResponse<CornerMark> {
    return Api.instance.service.getCornerMark()
}
