/*
 * Suspends on the shared Api service's login-user call, returning its BaseResponse unchanged.
 */
package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.User

suspend fun fetchUser(): BaseResponse<User> {
    return Api.instance.service.getLoginUser()
}
