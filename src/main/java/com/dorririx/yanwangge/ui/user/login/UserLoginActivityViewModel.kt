/*
 * Wraps three login network calls in the shared request helper, passing each caller's success and
 * fail callbacks through unchanged with the last argument set to true in every call.
 */
package com.dorririx.yanwangge.ui.user.login

import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.form.UserLoginCode
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.User

class UserLoginActivityViewModel : BaseViewModel() {
    fun sendLoginCode(
        phone: Phone,
        success: (Any) -> Unit,
        fail: (AppException) -> Unit
    ) {
        // Requests a login code; success receives Any, unlike the two login methods below whose
        // success receives a User.
        request({ Api.instance.service.loginPhone(phone) }, success, fail, true)
    }

    fun loginWithCode(
        userLoginCode: UserLoginCode,
        success: (User) -> Unit,
        fail: (AppException) -> Unit
    ) {
        request(
            { Api.instance.service.loginWithCode(userLoginCode) },
            success,
            fail,
            true
        )
    }

    fun loginWithPassword(
        userLogin: UserLoginPassword,
        success: (User) -> Unit,
        fail: (AppException) -> Unit
    ) {
        // Same pattern as loginWithCode, differing only in the form object and the service method
        // called.
        request({ Api.instance.service.loginWithPassword(userLogin) }, success, fail, true)
    }
}
