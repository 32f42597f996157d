/*
 * Fetches bag orders from the API one page at a time and publishes the merged list as a PageState
 * through pageData. pageNum is the next page to request, and it only changes after a successful
 * response.
 */
package com.dorririx.yanwangge.ui.bag.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.BagOrder
import state.PageState
import state.toErrorState

class BagOrderActivityViewModel : BaseViewModel() {

    private val pageLiveData = MutableLiveData<PageState<BagOrder>>()

    val pageData: LiveData<PageState<BagOrder>>
        get() = pageLiveData

    private var pageNum = 1
    private var pageSize = 20

    fun loadData(refresh: Boolean) {
        // After a successful load of page 1, pageNum is 2, so load-more asks for page 2.
        val requestPage = if (refresh) 1 else pageNum
        request({
            Api.service.getBagOrderList(requestPage, pageSize)
        }, {
            val sourceData = pageLiveData.value
            val srcList = sourceData?.list

            val list = it?.list
            pageLiveData.postValue(
                PageState<BagOrder>().apply {
                    this.list = if (refresh) {
                        list
                    } else {
                        // 这里一定要 ArrayList 做处理，不然添加会出错
                        srcList?.let { ArrayList(it) }?.apply {
                            list?.let {
                                addAll(it)
                            }
                        } ?: list
                    }
                    this.refresh = refresh
                    success = true
                    // With a pageSize of 20, a page of 20 items sets hasMore to true, while 19
                    // items or a null list set it to false.
                    hasMore = list?.size == pageSize
                    errorCode = 0
                    errorMsg = null
                }
            )
            // Because pageNum is set from requestPage, a refresh resets it to 2.
            pageNum = requestPage + 1
        }, {
            // pageNum is not changed on failure, so the next load-more asks for the same page
            // again.
            pageLiveData.postValue(toErrorState(pageLiveData.value, refresh))
        })
    }
}
