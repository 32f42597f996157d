package com.dorririx.yanwangge.ui.settings.information

import com.peldevo.core.ext.asyncSuccessRequest
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.UserUpdate
import com.dorririx.yanwangge.data.network.Api
import u4.BaseViewModel

class SettingsInformationActivityViewModel : BaseViewModel() {

    fun userUpdate(userUpdate: UserUpdate, success: (Any?) -> Unit, fail: (AppException) -> Unit) {
        // The success callback receives the response body untyped. Request failures are delivered
        // to fail as an AppException.
        asyncSuccessRequest({ Api.instance.service.updateUser(userUpdate) }, success, fail, true)
    }
}
