/*
 * Fetches auction pages for a home list, filtered by search type and an optional goods category,
 * and publishes each result as a PageState through LiveData. A refresh restarts at page 1 and
 * replaces the list. A load-more call appends the new page to the current list. The setters only
 * change filters for later loadData calls.
 */
package com.dorririx.yanwangge.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.peldevo.core.network.BaseResponse
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Auction
import com.dorririx.yanwangge.data.reponse.AuctionList
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class HomeSubFragmentViewModel : BaseViewModel() {
    private var auctionState = MutableLiveData<PageState<Auction>>()
    /**
     * Next page to request; it changes only after a successful load.
     */
    private var page = 1
    private var pageSize = 20
    private var searchType = 1
    private var goodsCategory: Long? = null
    fun getAuctionState(): LiveData<PageState<Auction>> {
        return auctionState
    }

    fun loadData(isRefresh: Boolean) {
        val requestPage = if (isRefresh) 1 else page
        request({ Api.service.getAuctionList(searchType, goodsCategory, null, requestPage, pageSize) }, {
            val newPageState = PageState<Auction>()
            val oldPageList = auctionState.value?.list
            val pageList = it?.list
            if (isRefresh) {
                newPageState.list = pageList
            } else {
                // Append the newly loaded page to the items already shown
                newPageState.list = if (oldPageList != null) {
                    // Builds a new list, so the list held by the previous state is not modified.
                    val oldlist = mutableListOf<Auction>().apply { addAll(oldPageList) }
                    pageList?.let { oldlist.addAll(it) }
                    oldlist
                } else pageList
            }
            newPageState.refresh = isRefresh
            newPageState.success = true
            // A full page means more may follow: 20 items gives true, 13 or a null list gives
            // false.
            newPageState.hasMore = pageList?.let { it.size == pageSize } ?: false
            newPageState.errorCode = 0
            newPageState.errorMsg = null
            auctionState.value = newPageState
            // For example, a successful refresh sets this to 2.
            page = requestPage + 1
        }, {
            // Page is left unchanged here, so the next load retries the same page.
            auctionState.value = toErrorState(auctionState.value, isRefresh)
        })
    }

    /**
     * Does not reload by itself; the caller must call loadData, usually with isRefresh true.
     */
    fun setSearchType(searchType: Int) {
        this.searchType = searchType
    }

    fun setGoodsCategory(goodsCategory: Long?) {
        this.goodsCategory = goodsCategory
    }
}
