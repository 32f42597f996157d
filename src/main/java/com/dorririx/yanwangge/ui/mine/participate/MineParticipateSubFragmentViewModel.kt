/*
 * Loads a paged list of joined auctions for one search type and publishes it as a PageState
 * through LiveData. loadData(refresh) requests page 1 on refresh or the stored next page
 * otherwise. On success it replaces or appends to the last published list and advances the page
 * counter. On failure it derives an error state from the last published value. setSearchType only
 * affects later requests and does not clear the current list.
 */
package com.dorririx.yanwangge.ui.mine.participate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AuctionJoin
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class MineParticipateSubFragmentViewModel : BaseViewModel() {

    private val pageState = MutableLiveData<PageState<AuctionJoin>>()

    /**
     * Next page to request; it advances only after a successful response, so a failed load-more
     * retries the same page.
     */
    private var pageNum = 1
    private var pageSize = 20

    private var searchType = 4

    fun loadData(refresh: Boolean) {
        val requestPage = if (refresh) 1 else pageNum
        request({
            Api.service.getAuctionJoinList(searchType, requestPage, pageSize)
        }, {
            val pageState = PageState<AuctionJoin>()
            val oldList = this.pageState.value?.list
            val newList = it?.list
            // On load-more, append the new page to the items already shown
            val list = if (refresh) {
                newList
            } else {
                if (oldList != null) {
                    ArrayList(oldList).apply {
                        newList?.let {
                            addAll(it)
                        }
                    }
                } else {
                    newList
                }
            }
            pageState.list = list
            pageState.refresh = refresh
            pageState.success = true
            // A full page (20 items) means more may exist; a short page, or a null list whose size
            // is null, stops further paging.
            pageState.hasMore = newList?.size == pageSize
            pageState.errorCode = 0
            pageState.errorMsg = null
            this.pageState.value = pageState
            // Based on requestPage rather than the old pageNum, so a refresh that loaded page 1
            // sets the next load-more to page 2.
            pageNum = requestPage + 1
        }, {
            pageState.value = toErrorState(pageState.value, refresh)
        })
    }

    fun getPageState(): LiveData<PageState<AuctionJoin>> {
        return pageState
    }

    fun setSearchType(searchType: Int) {
        this.searchType = searchType
    }
}
