/*
 * Exposes the guide list as LiveData of ResultState, and the service call runs inside
 * requestLiveData so HomeGuideActivity can observe its outcome.
 */
package com.dorririx.yanwangge.ui.home.guide

import androidx.lifecycle.LiveData
import com.peldevo.core.ext.requestLiveData
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.GuideList
import viewmodel.BaseViewModel
import state.ResultState

class HomeGuideActivityViewModel : BaseViewModel() {
    fun getGuideList(): LiveData<ResultState<GuideList>> = requestLiveData({
        Api.instance.service.getGuideList()
    })
}
