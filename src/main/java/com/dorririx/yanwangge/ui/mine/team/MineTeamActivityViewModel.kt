/*
 * Pages through the team contribution income list and publishes the running result as a PageState.
 * loadData(true) fetches page 1 and replaces the list. loadData(false) fetches pageNum and appends
 * to it. pageNum moves past the last loaded page only on success.
 */
package com.dorririx.yanwangge.ui.mine.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import state.PageState
import state.toErrorState
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.GroupContribute

class MineTeamActivityViewModel : BaseViewModel() {

    private val contributeList = MutableLiveData<PageState<GroupContribute>>()

    private var pageNum = 1

    private var pageSize = 20

    /**
     * 加载数据
     */
    fun loadData(refresh: Boolean) {

        val requestPage = if (refresh) 1 else pageNum

        request({ Api.service.getGroupContributeIncomeList(requestPage, pageSize) }, { data ->

            val oldList = contributeList.value?.list
            val newList = data?.userContributeIncomes

            // When appending, oldList is copied first, and if there is no old list the new page is
            // used alone.
            val mergedList = if (refresh) {
                newList
            } else oldList?.toMutableList()?.apply { newList?.let { addAll(it) } } ?: newList

            contributeList.postValue(PageState<GroupContribute>().apply {
                list = mergedList
                this.refresh = refresh
                this.success = true
                // With pageSize 20, a full page of 20 rows keeps hasMore true, while 7 rows or a
                // null list ends paging.
                this.hasMore = newList?.size == pageSize
                total = data?.total ?: 0
                //贡献值总金额
                extra = Pair(data?.total ?: 0, data?.num ?: 0f)
            })

            pageNum = requestPage + 1
        }, {
            // pageNum stays unchanged on failure, so the next load-more asks for the same page
            // again.
            contributeList.postValue(toErrorState(contributeList.value, refresh))
        })
    }

    fun getContributeList(): LiveData<PageState<GroupContribute>> {
        return contributeList
    }
}
