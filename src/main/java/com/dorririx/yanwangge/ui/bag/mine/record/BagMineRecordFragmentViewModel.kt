/*
 * Loads the user's bag records page by page and publishes each outcome as a PageState through
 * results. A refresh restarts at page 1 and replaces the list. A load-more appends the next page
 * to the list already held. page moves forward only after a successful response.
 */
package com.dorririx.yanwangge.ui.bag.mine.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.BagWinningMy
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class BagMineRecordFragmentViewModel : BaseViewModel() {
    private val resultLiveData = MutableLiveData<PageState<BagWinningMy>>()
    val results: LiveData<PageState<BagWinningMy>> get() = resultLiveData

    private var page = 1
    private var pageSize = 20

    fun loadData(refresh: Boolean) {
        // Refresh always asks for page 1; otherwise page holds the next page to fetch, so after
        // pages 1 and 2 succeed it is 3.
        val requestPage = if (refresh) 1 else page
        request({
            // isWinning is passed as null here, while the winning list passes true.
            Api.service.getMyBagWinningList(isWinning = null, page = requestPage, size = pageSize)

        }, {
            val pageState = PageState<BagWinningMy>()
            val oldData = resultLiveData.value?.list
            val newData = it?.list
            pageState.list = if (refresh) {
                newData
            } else {
                // The old list is copied into a new ArrayList before appending, so the list inside
                // the previous PageState is left unchanged; with no old list, the new page is used
                // alone.
                oldData?.let { old ->
                    ArrayList(old).apply {
                        newData?.let { addAll(it) }

                    }
                } ?: newData
            }
            pageState.refresh = refresh
            pageState.success = true
            // Only a full page sets hasMore: 20 items means more may follow, while 19 items or a
            // null list means the end.
            pageState.hasMore = newData?.size == pageSize
            pageState.errorCode = 0
            pageState.errorMsg = null
            resultLiveData.value = pageState
            page = requestPage + 1
        }, {
            // On failure the previous state goes to toErrorState and page stays as it was, so the
            // next load-more asks for the same page again.
            resultLiveData.value = toErrorState(resultLiveData.value, refresh)
        })
    }
}
