/*
 * Loads shopping orders for one status from the API one page at a time and posts the result as a
 * PageState through orders. A refresh always asks for page 1 and replaces the list, while
 * load-more asks for pageNum and appends to what was already posted.
 */
package com.dorririx.yanwangge.ui.mine.shopping.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.ShoppingOrder
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class MineShoppingOrderSubFragmentViewModel : BaseViewModel() {

    private val orderLiveData = MutableLiveData<PageState<ShoppingOrder>>()
    val orders: LiveData<PageState<ShoppingOrder>> get() = orderLiveData

    private var status: Int = 0
    fun setStatus(it:Int) {
        status = it
    }

    private var pageNum = 1
    private var pageSize = 20

    fun loadData(isRefresh: Boolean) {
        val requestPage = if (isRefresh) 1 else pageNum
        // A full page of 20 rows sets hasMore, and 7 rows clears it; pageNum moves to requestPage
        // + 1 only on success, so after a refresh it is 2, and a failed load-more asks for the
        // same page again.
        request(
            block = { Api.service.getShoppingOrderList(status, requestPage, pageSize) },
            success = {
                val state = PageState<ShoppingOrder>()
                val oldList = orderLiveData.value?.list
                val newList = it?.list
                if (isRefresh) {
                    state.list = newList
                } else {
                    // 加载更多时在已有数据后追加新的一页
                    state.list = if (oldList != null) {
                        // The old list is copied into a new ArrayList, so the list held by the
                        // previous state is never changed in place.
                        ArrayList(oldList).apply {
                            if (newList != null) addAll(newList)
                        }
                    } else {
                        // With nothing loaded yet, load-more simply uses the new page as the whole
                        // list.
                        newList
                    }
                }
                state.refresh = isRefresh
                state.success = true
                state.hasMore = newList != null && newList.size == pageSize
                state.errorCode = 0
                state.errorMsg = null
                orderLiveData.postValue(state)
                pageNum = requestPage + 1
            },
            fail = { orderLiveData.postValue(toErrorState(orderLiveData.value, isRefresh)) }
        )
    }
}
