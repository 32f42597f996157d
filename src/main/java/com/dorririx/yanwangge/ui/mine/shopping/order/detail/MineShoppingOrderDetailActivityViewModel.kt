/*
 * Holds one shopping order's detail for its screen. loadData fetches the order by id and posts it
 * into a private MutableLiveData, which observers read through getDetail. updateOrderGoods stores
 * nothing and hands the outcome to the caller's callbacks.
 */
package com.dorririx.yanwangge.ui.mine.shopping.order.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.ShoppingOrderDetail

class MineShoppingOrderDetailActivityViewModel : BaseViewModel() {

    private val detail = MutableLiveData<ShoppingOrderDetail>()
    fun getDetail(): LiveData<ShoppingOrderDetail> {
        return detail
    }

    /**
     * 加载数据
     */
    fun loadData(id: Long) {
        request({ Api.service.getShoppingOrderDetail(id) }, { data ->
            detail.postValue(data)
        })
    }

    fun updateOrderGoods(
        id: Id,
        success: (Any) -> Unit,
        fail: (AppException) -> Unit) {
        // Unlike loadData, this call passes showLoading = true.
        request({ Api.service.updateShoppingOrder(id) },
            success,
            fail,
            showLoading = true)
    }
}
