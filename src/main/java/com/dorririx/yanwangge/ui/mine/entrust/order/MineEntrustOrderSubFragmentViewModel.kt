/*
 * Loads the entrust order list page by page for the current orderType and publishes it as a
 * PageState through entrustOrders. loadData(true) restarts from page 1 and replaces the list.
 * loadData(false) fetches the next page and appends it to the list already held in resultLiveData,
 * so that value and page are state shared between calls.
 */
package com.dorririx.yanwangge.ui.mine.entrust.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.EntrustOrder
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class MineEntrustOrderSubFragmentViewModel : BaseViewModel() {
    private val resultLiveData = MutableLiveData<PageState<EntrustOrder>>()
    val entrustOrders: LiveData<PageState<EntrustOrder>>
        get() = resultLiveData

    //订单类型
    var orderType = 0
    private var page = 1
    private var pageSize = 20

    /**
     * On success, page becomes requestPage + 1, so after a refresh the next load-more asks for
     * page 2. On failure, page is left as it was, so the same page is asked for again. hasMore is
     * true only when the page came back full: 20 items with pageSize 20 gives true, 13 gives
     * false.
     */
    fun loadData(refresh: Boolean) {
        val requestPage = if (refresh) 1 else page
        request({
            Api.service
                .getEntrustOrderList(
                    status = orderType,
                    page = requestPage,
                    size = pageSize
                )
        }, success = {
            val newState = PageState<EntrustOrder>()
            val oldData = resultLiveData.value?.list
            val newData = it?.list
            if (refresh) {
                newState.list = newData
            } else if (oldData != null) {
                // Copies the old list instead of adding to it, so the state already published
                // stays unchanged. A null new page keeps just the old items.
                val mAllList = ArrayList<EntrustOrder>(oldData)
                if (newData != null) {
                    mAllList.addAll(newData)
                }
                newState.list = mAllList
            } else {
                // With no earlier list, the fetched page becomes the whole list.
                newState.list = newData
            }
            newState.refresh = refresh
            newState.success = true
            newState.hasMore = newData != null && newData.size == pageSize
            newState.errorCode = 0
            newState.errorMsg = null
            resultLiveData.value = newState
            page = requestPage + 1
        }, fail = {
            resultLiveData.value = toErrorState(resultLiveData.value, refresh)
        })
    }

}
