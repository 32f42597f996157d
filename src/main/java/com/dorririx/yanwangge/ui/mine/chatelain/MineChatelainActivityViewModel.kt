/*
 * Wraps three backend calls on Api.service: saving the submitted form, loading certification info
 * and loading the user's chatelain record. Each call is handed to the inherited request helper
 * together with the caller's success and fail callbacks. The view model keeps no state, so results
 * reach the screen only through those callbacks.
 */
package com.dorririx.yanwangge.ui.mine.chatelain

import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.ChatelainFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Certification
import com.dorririx.yanwangge.data.reponse.Chatelain
import viewmodel.BaseViewModel

/**
 * 管家Viewmodel
 */
class MineChatelainActivityViewModel : BaseViewModel() {


    /**
     * 提交管家信息
     */
    fun submitChatelain(
        form: ChatelainFrom,
        success: (result: Any?) -> Unit,
        fail: (e: AppException) -> Unit
    ) {
        // The form goes to saveChatelain unchanged, and success receives an untyped result.
        request(
            block = {
                Api.service.saveChatelain(form)
            }, success = success,
            fail = fail
        )
    }

    /**
     * 获取认证信息
     */
    fun getCertification(
        success: (Certification?) -> Unit,
        fail: (e: AppException) -> Unit,
    ) {
        request(
            block = {
                Api.service.getCertification()
            }, success = success,
            fail = fail
        )
    }

    /**
     * 获取我的管家
     */
    fun getChatelain(
        success: (Chatelain?) -> Unit,
        fail: (e: AppException) -> Unit,
    ) {
        // A null result still goes to success, and the profile screen reads null as no record yet.
        request(
            block = {
                Api.service.getChatelain()
            },
            success = success,
            fail = fail
        )

    }

}
