/*
 * Requests the latest version record for the "android" platform and exposes the request state as
 * LiveData for the about screen to observe.
 */
package com.dorririx.yanwangge.ui.settings.about

import androidx.lifecycle.LiveData
import com.peldevo.core.ext.requestLiveData
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Version
import viewmodel.BaseViewModel
import state.ResultState

class SettingsAboutViewModel : BaseViewModel() {
    fun version(): LiveData<ResultState<Version>> {
        return requestLiveData({ Api.instance.service.getVersion("android") })
    }
}
