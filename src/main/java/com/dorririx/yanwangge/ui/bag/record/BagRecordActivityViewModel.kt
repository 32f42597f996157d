/*
 * Loads bag records page by page and exposes each outcome as one PageState. On a refresh the first
 * page replaces the list. On a load-more the new page is appended to the list already posted. The
 * next page number moves forward only after a success, so a failed request is retried with the
 * same page.
 */
package com.dorririx.yanwangge.ui.bag.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.BagRecord
import state.PageState
import state.toErrorState

class BagRecordActivityViewModel : BaseViewModel() {
    private var recordState = MutableLiveData<PageState<BagRecord>>()

    /**
     * This is the next page to request, and it starts at 1. A refresh asks for page 1 and then
     * sets page to 2, and each later load-more asks for 2, 3 and so on.
     */
    private var page: Int = 1
    private var pageSize: Int = 20

    fun loadData(refresh: Boolean) {
        var requestPage = page
        if (refresh) {
            requestPage = 1
        }
        request(
            block = { Api.service.getBagRecordList(requestPage, pageSize) },
            success = { data ->
                val pageState = PageState<BagRecord>()

                val list = recordState.value?.list
                val dataList = data?.list

                if (refresh) {
                    pageState.list = dataList
                } else {
                    // The new page is appended to a copy of the posted list. If nothing was posted
                    // before, the new page alone becomes the list.
                    val resultList = list?.toMutableList()?.apply {
                        dataList?.let { addAll(it) }
                    } ?: dataList
                    pageState.list = resultList
                }
                pageState.apply {
                    this.refresh = refresh
                    success = true
                    // A full page means there may be more: 20 items gives true and 13 gives false.
                    // A last page of exactly 20 costs one more request, which comes back empty.
                    hasMore = dataList?.size == pageSize
                    errorCode=0
                    errorMsg=null
                }
                recordState.postValue(pageState)

                page = requestPage + 1
            },
            fail = {
                recordState.postValue(toErrorState(recordState.value, refresh))
            })
    }

    fun getRecordState(): LiveData<PageState<BagRecord>> {
        return recordState
    }
}
