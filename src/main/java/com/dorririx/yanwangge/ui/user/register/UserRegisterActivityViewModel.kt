package com.dorririx.yanwangge.ui.user.register

import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.form.UserRegister
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.User

class UserRegisterActivityViewModel : BaseViewModel() {
    /**
     * Sends a registration code to the phone; success gets the untyped reply.
     */
    fun sendCode(
        phone: Phone,
        success: (Any) -> Unit,
        fail: (AppException) -> Unit
    ) {
        request({ Api.instance.service.registerPhone(phone) }, success, fail, true)
    }

    /**
     * Registers the user; success gets the new User.
     */
    fun register(
        userRegister: UserRegister,
        success: (User) -> Unit,
        fail: (AppException) -> Unit
    ) {
        request({ Api.instance.service.registerUser(userRegister) }, success, fail, true)
    }
}
