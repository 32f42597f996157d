/*
 * Loads only winning bag records (isWinning = true) in pages of 20 and publishes each outcome as a
 * PageState through results. A refresh fetches page 1 and replaces the list. A load-more fetches
 * page and adds its rows to the list already held. page advances only on success.
 */
package com.dorririx.yanwangge.ui.bag.mine.winning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.BagWinningMy
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class BagMineWinningFragmentViewModel : BaseViewModel() {
    private val resultLiveData = MutableLiveData<PageState<BagWinningMy>>()
    val results: LiveData<PageState<BagWinningMy>> get() = resultLiveData

    private var page = 1
    private var pageSize = 20

    fun loadData(refresh: Boolean) {
        // Refresh always uses 1; page holds the next page to load, so after one successful load it
        // is 2.
        val requestPage = if (refresh) 1 else page
        request({
            Api.service.getMyBagWinningList(isWinning = true, page = requestPage, size = pageSize)

        }, {
            val pageState = PageState<BagWinningMy>()
            val oldData = resultLiveData.value?.list
            val newData = it?.list
            val list = if (refresh) {
                newData
            } else {
                // The old list is copied before the append, so the earlier PageState keeps its own
                // list; with nothing loaded yet, the new page is used alone.
                oldData?.let { old ->
                    ArrayList(old).apply {
                        newData?.let { addAll(it) }

                    }
                } ?: newData
            }
            pageState.list = list
            pageState.refresh = refresh
            pageState.success = true
            // hasMore is true only when exactly pageSize rows arrive, so 20 rows means more may
            // follow, and fewer rows or a null list mean the end.
            pageState.hasMore = newData?.size == pageSize
            pageState.errorCode = 0
            pageState.errorMsg = null
            resultLiveData.value = pageState
            page = requestPage + 1
        }, {
            // A failure leaves page unchanged, so the next load-more repeats the page that failed.
            resultLiveData.value = toErrorState(resultLiveData.value, refresh)
        })
    }
}
