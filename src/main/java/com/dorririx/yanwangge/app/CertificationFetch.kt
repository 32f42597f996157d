/*
 * Exposes the Api service's certification request as a no-argument suspend function, usable
 * wherever a fetch lambda is expected.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Certification

class CertificationFetch : suspend () -> BaseResponse<Certification> {
    override suspend fun invoke(): BaseResponse<Certification> {
        return Api.instance.service.getCertification()
    }
}
