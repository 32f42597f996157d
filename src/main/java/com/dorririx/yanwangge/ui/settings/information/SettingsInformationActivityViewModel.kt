/*
 * Sends the profile update to the server through the shared request helper, passing the caller's
 * success and failure callbacks straight through.
 */
package com.dorririx.yanwangge.ui.settings.information

import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.UserUpdate
import com.dorririx.yanwangge.data.network.Api
import viewmodel.BaseViewModel

class SettingsInformationActivityViewModel : BaseViewModel() {

    fun userUpdate(userUpdate: UserUpdate, success: (Any?) -> Unit, fail: (AppException) -> Unit) {
        request({ Api.instance.service.updateUser(userUpdate) }, success, fail, true)
    }
}
