/*
 * Sends the logout call through the shared request helper and passes its outcome to the caller's
 * success or failure callback.
 */
package com.dorririx.yanwangge.ui.settings

import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.network.Api
import viewmodel.BaseViewModel

class SettingsActivityViewModel : BaseViewModel() {
    fun logout(success: (Any?) -> Unit, fail: (AppException) -> Unit) {
        request({ Api.instance.service.logout() }, success, fail, true)
    }
}
