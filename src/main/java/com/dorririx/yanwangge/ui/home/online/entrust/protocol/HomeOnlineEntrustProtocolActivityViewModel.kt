/*
 * Keeps the Entrust for the agreement screen and submits it through request, passing the
 * EntrustResult or AppException straight to the caller's callbacks.
 */
package com.dorririx.yanwangge.ui.home.online.entrust.protocol

import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Entrust
import com.dorririx.yanwangge.data.reponse.EntrustResult

import viewmodel.BaseViewModel

class HomeOnlineEntrustProtocolActivityViewModel: BaseViewModel() {
    /**
     * Only setData writes this, and the activity calls it with the intent's Entrust. Otherwise it
     * stays null.
     */
    var entrust: Entrust? = null
        private set

    fun entrustAuction(id: Id, success: (result: EntrustResult?) -> Unit, fail: (e: AppException) -> Unit) {
        request(
            block = {
                Api.instance.service.entrustAuction(id)
            },
            success = success,
            fail = fail
        )
    }

    fun setData(data: Entrust) {
        entrust = data
    }
}
