/*
 * Loads the auction history list one page at a time through Api.service and posts the result as a
 * PageState to LiveData. On load-more it appends to the list already held. The search type and
 * category set beforehand go with every request, and the page counter only advances after a
 * successful response.
 */
package com.dorririx.yanwangge.ui.home.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AuctionHistory
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class HomeHistorySubFragmentViewModel : BaseViewModel() {
    /**
     * Used until setSearchType is called.
     */
    private var searchType = 1
    private val listLiveData = MutableLiveData<PageState<AuctionHistory>>()
    private var categoryId: Long? = null
    private var page = 1
    private var pageSize = 20

    fun loadData(refresh: Boolean) {
        // A refresh always asks for page 1; a load-more asks for the next page recorded after the
        // last success.
        val requestPage = if (refresh) 1 else page

        request({
            Api.service.getAuctionHistoryList(searchType, categoryId, page = requestPage, size = pageSize)
        }, {
            val data = PageState<AuctionHistory>()
            val originList = listLiveData.value?.list
            val list = it?.list
            // For example, 40 items already held plus a 20-item page gives a new 60-item copy; the
            // old list object is not changed.
            data.list = if (refresh) list else if (originList != null) {
                ArrayList(originList).apply {
                    list?.let { list -> this.addAll(list) }
                }
            } else list
            data.refresh = refresh
            data.success = true
            // Only a full page counts as more: 20 of 20 gives true, 13 gives false. An exactly
            // full last page leads to one extra request.
            data.hasMore = list != null && list.size == pageSize
            data.errorCode = 0
            data.errorMsg = null
            listLiveData.postValue(data)
            // Advanced only here on success, so a failed load-more retries the same page next
            // time.
            page = requestPage + 1
        }, {
            // The error state is built from the last posted value, keeping the list the screen
            // already shows.
            listLiveData.postValue(toErrorState(listLiveData.value, refresh))
        })
    }

    fun getListLiveData(): LiveData<PageState<AuctionHistory>> {
        return listLiveData
    }

    fun setCategoryId(goodsCategory: Long?) {
        this.categoryId = goodsCategory
    }

    fun setSearchType(searchType: Int) {
        this.searchType = searchType
    }

}
