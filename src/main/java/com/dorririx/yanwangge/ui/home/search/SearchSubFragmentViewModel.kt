/*
 * Loads auction search results page by page for one search type and keyword, and publishes each
 * outcome as a PageState through results. A refresh starts again from page 1 and replaces the
 * list. Any other load requests the stored next page and appends it to the list already held, and
 * page only moves on after a success.
 */
package com.dorririx.yanwangge.ui.home.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Auction
import state.PageState
import state.toErrorState

class SearchSubFragmentViewModel : BaseViewModel() {

    private val auctionResult = MutableLiveData<PageState<Auction>>()
    val results: LiveData<PageState<Auction>>
        get() = auctionResult

    private var page = 1
    private var pageSize = 20
    var searchType = 1
    var keyword: String? = null

    fun loadData(refresh: Boolean) {
        // Example: after a refresh succeeds, page is 2, so the next non-refresh call requests page
        // 2, and its success leaves page at 3.
        val requestPage = if (refresh) 1 else page
        request({
            Api.instance.service.getAuctionList(searchType, goodsCategoryId = null, name = keyword, page=requestPage, size=pageSize)
        }, {
            val list = if (refresh) {
                it?.list
            } else {
                // If nothing has been loaded yet, the new page is used on its own.
                val currentList = auctionResult.value?.list
                if (currentList != null) {
                    val newList = ArrayList(currentList)
                    it?.list?.let { page -> newList.addAll(page) }
                    newList
                } else {
                    it?.list
                }
            }
            auctionResult.postValue(
                PageState(
                    list,
                    refresh = refresh,
                    success = true,
                    // a full page means more results may follow
                    hasMore = it?.list?.size==pageSize,
                    errorCode = 0,
                    errorMsg = null
                )
            )
            page = requestPage + 1
        }, {
            // On failure page stays unchanged, so the next load retries the same page.
            auctionResult.postValue(
                toErrorState(auctionResult.value, refresh))
        })
    }
}
