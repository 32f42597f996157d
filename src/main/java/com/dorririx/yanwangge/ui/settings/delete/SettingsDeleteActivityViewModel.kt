/*
 * Wraps the two account-deletion network calls. Each passes an Api.service lambda and the caller's
 * callbacks to the base request helper, with its final flag set to true.
 */
package com.dorririx.yanwangge.ui.settings.delete

import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.network.Api
import viewmodel.BaseViewModel

class SettingsDeleteActivityViewModel : BaseViewModel() {
    /**
     * 注销
     */
    fun deleteUser(authCode: String, success: (Any?) -> Unit, fail: (AppException) -> Unit) {
        request({
            // The code is sent as a single-entry map under the key "authCode".
            Api.service.deleteUser(mapOf("authCode" to authCode))
        }, success, fail, true)
    }

    /**
     * 注销-获取短信验证码
     */
    fun getCode(phone: Phone, success: (Any?) -> Unit, fail: (AppException) -> Unit) {
        request({
            Api.service.destroyAuth(phone)
        }, success, fail, true)
    }

}
