/*
 * Fetches the user's certification through Api and passes the result to the caller's callbacks,
 * with the base's loading shown during the request.
 */
package com.dorririx.yanwangge.ui.mine

import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Certification
import viewmodel.BaseViewModel

class MineFragmentViewModel : BaseViewModel() {

    /**
     * success may receive null, so callers must handle a missing Certification.
     */
    fun getCertification(success: (Certification?) -> Unit, fail: (AppException) -> Unit) {
        request({
            Api.service.getCertification()
        }, success, fail, showLoading = true)
    }
}
