/*
 * Fetches one entrust order detail by id and exposes it read-only through detail, which
 * MineEntrustOrderDetailActivity observes. Each successful loadData call replaces the held value.
 */
package com.dorririx.yanwangge.ui.mine.entrust.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.EntrustOrderDetail
import viewmodel.BaseViewModel

class MineEntrustOrderDetailActivityViewModel : BaseViewModel() {

    private val detailLiveData = MutableLiveData<EntrustOrderDetail>()

    val detail: LiveData<EntrustOrderDetail>
        get() = detailLiveData

    /**
     * The fail callback is empty, so after a failed call detail keeps whatever value it had.
     */
    fun loadData(id: Long) {
        request({
            Api.service.getEntrustOrderDetail(id)
        }, success = {
            detailLiveData.value = it
        }, fail = {

        },)
    }
}
