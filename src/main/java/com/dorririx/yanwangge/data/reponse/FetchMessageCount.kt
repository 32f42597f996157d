package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import session.UserSession

suspend fun fetchMessageCount(): BaseResponse<Int> {
    // The user id is read from the session each time this is called.
    return Api.instance.service.getMessageCount(UserSession.userId())
}
