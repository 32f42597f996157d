package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import session.UserSession

suspend fun fetchMessageCount(): BaseResponse<Int> {
    // Counts the messages newer than the last one read, as stored in the session.
    return Api.instance.service.getMessageCount(UserSession.lastMessageTime)
}
