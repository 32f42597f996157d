/*
 * Wraps two password-recovery network calls in the shared request helper, handing over the
 * caller's success and fail callbacks so results arrive through them instead of return values.
 */
package com.dorririx.yanwangge.ui.user.forgot

import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.PasswordReset
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.network.Api

class UserForgotPasswordActivityViewModel : BaseViewModel() {
    fun sendForgotCode(
        phone: Phone,
        success: (Any) -> Unit,
        fail: (AppException) -> Unit
    ) {
        // Success takes Any, so callers must not rely on a specific response type here.
        request({ Api.instance.service.resetAuth(phone) }, success, fail, true)
    }

    fun resetPassword(
        passwordReset: PasswordReset,
        success: (Any) -> Unit,
        fail: (AppException) -> Unit
    ) {
        request({ Api.instance.service.resetPassword(passwordReset) }, success, fail, true)
    }
}
