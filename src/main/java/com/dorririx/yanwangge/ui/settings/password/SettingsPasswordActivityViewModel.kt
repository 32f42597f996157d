/*
 * Passes a UserUpdate to Api.service.updateUser through the shared request helper, handing the
 * caller's success and fail callbacks straight through.
 */
package com.dorririx.yanwangge.ui.settings.password

import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.UserUpdate
import com.dorririx.yanwangge.data.network.Api

import viewmodel.BaseViewModel

class SettingsPasswordActivityViewModel : BaseViewModel() {
    fun updateUser(userUpdate: UserUpdate, success: (any: Any?) -> Unit, fail: (error: AppException) -> Unit) {
        request({ Api.service.updateUser(userUpdate) }, success, fail, true)
    }
}
