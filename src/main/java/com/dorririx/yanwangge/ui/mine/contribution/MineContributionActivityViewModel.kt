/*
 * Fetches contribution detail pages from the API into a LiveData page state that the screen
 * observes, and forwards contribution-to-love requests straight to caller callbacks.
 * loadData(true) restarts from the first page. loadData(false) appends the next page after what is
 * already shown. The page counter moves forward only after a successful load.
 */
package com.dorririx.yanwangge.ui.mine.contribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.ContributeToLove
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Contribute
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class MineContributionActivityViewModel : BaseViewModel() {

    /**
     * The private mutable holder is exposed read-only through getState.
     */
    private var state = MutableLiveData<PageState<Contribute>>()

    /**
     * This is the next page a load-more asks for. It is only set after a success, so a failed
     * load-more retries the same page.
     */
    private var page = 1

    private var pageSize = 20

    fun loadData(refresh: Boolean) {
        // A refresh always asks for page 1.
        val requestPage = if (refresh) 1 else page
        request({
            Api.instance.service.getContributeDetailList(requestPage, pageSize)
        }, {
            val data = PageState<Contribute>()
            if (refresh) {
                data.list = it?.list
            } else {
                // append the loaded page to the items already shown
                data.list = state.value?.list?.let { shown ->
                    val list = ArrayList(shown)
                    it?.list?.let { loaded ->
                        list.addAll(loaded)
                    }
                    list
                } ?: it?.list
            }
            data.refresh = refresh
            data.success = true
            // A page counts as full only at exactly pageSize items. With 20 items hasMore is true;
            // with 13 items or a null list it is false.
            data.hasMore = it?.list?.run { size == pageSize } ?: false
            data.errorCode = 0
            data.errorMsg = null
            state.postValue(data)
            page = requestPage + 1
        }, {
            // The failure builds its error state from the current state and the refresh flag.
            state.postValue(toErrorState(state.value, refresh))
        })
    }

    fun getState(): LiveData<PageState<Contribute>> {
        return state
    }

    /**
     * The result and any exception go straight to the caller's lambdas. This view model does not
     * touch state here.
     */
    fun toLove(num: ContributeToLove, success: (String) -> Unit, fail: (AppException) -> Unit) {
        request({
            Api.instance.service.contributeToLove(num)
        }, success, fail, true)
    }

}
