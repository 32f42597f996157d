/*
 * Fetches one bag order's detail through Api.service and publishes it as read-only LiveData, and
 * sends an order update whose outcome goes straight to caller-supplied callbacks.
 */
package com.dorririx.yanwangge.ui.bag.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.BagOrderDetail
import viewmodel.BaseViewModel

class BagOrderDetailActivityViewModel : BaseViewModel() {

    private val orderDetail = MutableLiveData<BagOrderDetail>()

    /**
     * Observers get the backing field typed as LiveData, so only this class can set values.
     */
    val bagOrderDetail: LiveData<BagOrderDetail>
        get() = orderDetail

    fun loadData(id: Long) {
        request({
            Api.service.getBagOrderDetail(id)
        }, {
            // postValue lets the result be set from a background thread.
            orderDetail.postValue(it)
        })
    }

    /**
     * Nothing is stored here; success and fail alone report the result.
     */
    fun updateOrderBag(id: Id, success: (Any) -> Unit, fail: (AppException) -> Unit) {
        request({
            Api.service.updateBagOrder(id)
        }, success, {
            fail.invoke(it)
        }, true)
    }
}
