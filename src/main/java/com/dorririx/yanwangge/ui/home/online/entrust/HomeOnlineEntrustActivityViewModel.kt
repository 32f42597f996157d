/*
 * Holds a paged list of Entrust records as a PageState in LiveData. loadData fetches a page and
 * posts a new state, and removeEntrust drops an item locally with no network call.
 */
package com.dorririx.yanwangge.ui.home.online.entrust

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Entrust

import state.PageState
import state.toErrorState

import viewmodel.BaseViewModel

class HomeOnlineEntrustActivityViewModel: BaseViewModel() {
    private val entrusts = MutableLiveData<PageState<Entrust>>()
    private var page = 1
    private var pageSize = 20
    fun removeEntrust(id: Long) {
        entrusts.value = entrusts.value?.copy(list = entrusts.value?.list?.filter { it.id != id })
    }
    fun loadData(refresh: Boolean) {
        // A refresh always asks for page 1. Success sets page to requestPage + 1, so loading page
        // 1 leaves page at 2. Failure leaves page unchanged, so the next load retries the same
        // page.
        val requestPage = if (refresh) 1 else page
        request(
            block = {
                Api.instance.service.getEntrustList(requestPage, pageSize)
            },
            success = {
                entrusts.postValue(PageState<Entrust>().apply {
                    // A refresh replaces the list. Otherwise the new items are appended to the
                    // current ones, or used alone if nothing was loaded yet.
                    list = if (refresh) it?.list else entrusts.value?.list?.plus(it?.list ?: listOf()) ?: it?.list
                    this.refresh = refresh
                    success = true
                    // More pages are assumed only when exactly pageSize (20) items return, so 19
                    // items marks the end.
                    hasMore = it?.list?.size == pageSize
                    errorCode = 0
                    errorMsg = null
                })
                page = requestPage + 1
            },
            fail = {
                entrusts.postValue(toErrorState(entrusts.value, refresh))
            }
        )
    }

    val entrustState: LiveData<PageState<Entrust>>
        get() = entrusts

}
