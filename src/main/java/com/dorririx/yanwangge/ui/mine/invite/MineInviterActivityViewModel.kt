/*
 * Gives the invite screen the server's invite string as ResultState LiveData, built by
 * requestLiveData around Api.service.getInviteUrl().
 */
package com.dorririx.yanwangge.ui.mine.invite

import androidx.lifecycle.LiveData
import com.peldevo.core.ext.requestLiveData
import com.dorririx.yanwangge.data.network.Api
import viewmodel.BaseViewModel
import state.ResultState

class MineInviterActivityViewModel : BaseViewModel() {

    fun getInvite(): LiveData<ResultState<String>> {
        return requestLiveData({
            Api.service.getInviteUrl()
        }, true)
    }

}
