package com.dorririx.yanwangge.ui.home.guide

import androidx.lifecycle.LiveData
import com.peldevo.core.ext.d
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.GuideList
import base.BaseViewModel
import state.ResultState

class HomeGuideActivityViewModel : BaseViewModel() {
    /**
     * The activity receives each result as a ResultState and acts only on Success.
     */
    fun getGuideList(): LiveData<ResultState<GuideList>> = d {
        Api.instance.service.getGuideList()
    }
}
