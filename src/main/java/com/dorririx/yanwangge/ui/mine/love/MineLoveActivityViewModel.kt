/*
 * Loads love-value records page by page and publishes them as a single growing PageState list.
 * pageNum holds the next page to request and advances only after a successful response; a refresh
 * restarts at page 1 and replaces the list.
 */
package com.dorririx.yanwangge.ui.mine.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Love
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel
import java.util.ArrayList

class MineLoveActivityViewModel : BaseViewModel() {

    private val listState = MutableLiveData<PageState<Love>>()

    val listLiveData: LiveData<PageState<Love>>
        get() = listState


    private var pageNum = 1
    private var pageSize = 20

    fun loadData(isRefresh: Boolean) {
        // Load-more uses pageNum: after pages 1 and 2 succeed, pageNum is 3.
        val requestPage = if (isRefresh) 1 else pageNum

        request({
            Api.service.getLoveDetailList(requestPage, pageSize)
        }, {
                val newState = PageState<Love>()
                val oldState = listState.value
                val oldList = oldState?.list
                val newList =  it?.list

                // Load-more copies the old list into a new ArrayList and appends, leaving the
                // previous state's list unchanged; on refresh, or with no old list yet, the new
                // page is used as is, possibly null.
                newState.list = if (!isRefresh && oldList != null) {
                    ArrayList(oldList).apply {
                        if (newList != null) {
                            addAll(newList)
                        }
                    }
                } else {
                    newList
                }
                newState.refresh = isRefresh
                newState.success = true
                // Only a full page counts as having more: 20 items with pageSize 20 gives true,
                // while 13 items or a null list gives false.
                newState.hasMore = newList?.size == pageSize
                newState.errorCode = 0
                newState.errorMsg = null

                listState.value = newState
                pageNum = requestPage + 1
            }, {
                // pageNum is not advanced here, so the next load-more asks for the same page
                // again.
                listState.value = toErrorState(listState.value, isRefresh)
            }
        )

    }

}
