/*
 * Holds the main screen's shared state and its two server calls. navSelection keeps the checked
 * bottom-tab id and toShopping is a flag that Main reads. version() and love() each return the
 * result of a fresh requestLiveData call, wrapping the response in ResultState for an observer.
 */
package com.dorririx.yanwangge.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.requestLiveData
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Version
import kotlinx.coroutines.flow.MutableStateFlow
import state.ResultState
import viewmodel.BaseViewModel

class MainActivityViewModel : BaseViewModel() {

    /**
     * Starts on R.id.nav_home_tv, so the home tab is checked before any setNavSelection call.
     */
    val navSelection: MutableLiveData<Int> = MutableLiveData(R.id.nav_home_tv)

    // true asks Main to switch to the shopping tab (the base's loading is the loading dialog's)
    val toShopping = MutableStateFlow(false)

    // 设置选中
    fun setNavSelection(checkedId: Int) {
        // This is a LiveData value assignment, so it must run on the main thread.
        navSelection.value = checkedId
    }

    // 检测更新
    fun version(): LiveData<ResultState<Version>> = requestLiveData({
        Api.service.getVersion("android")
    })

    fun love(): LiveData<ResultState<Double>> = requestLiveData({
        Api.service.submitLoveFirstLogin()
    })
}
