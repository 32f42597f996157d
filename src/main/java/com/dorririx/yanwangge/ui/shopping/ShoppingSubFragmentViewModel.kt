/*
 * Loads pages of shop goods for one column and pay type and exposes the accumulated result as a
 * LiveData of PageState. The fragment sets the column and pay type, then calls loadData with true
 * for page 1 or false for the next page. On success a refresh replaces the list and a load-more
 * appends to the last posted list. On failure, toErrorState builds the state from the last posted
 * value.
 */
package com.dorririx.yanwangge.ui.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Shopping
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class ShoppingSubFragmentViewModel : BaseViewModel() {
    private var goodsColumnId = 0L
    private var payType = 0

    private val listLiveData = MutableLiveData<PageState<Shopping>>()
    private var pageNum = 1
    private var pageSize = 20

    fun loadData(
        refresh: Boolean
    ) {
        // A refresh always asks for page 1. For example, after pages 1 and 2 pageNum is 3, a
        // refresh requests page 1, and pageNum then becomes 2.
        val requestPage = if (refresh) 1 else pageNum
        request(
            {
                Api.service.getShoppingList(
                    goodsColumnId,
                    payType,
                    requestPage,
                    pageSize,
                )
            },
            {
                val pageState = PageState<Shopping>()
                val list: List<Shopping>? = listLiveData.value?.list
                val newList = it?.list
                pageState.list = if (refresh) {
                    newList
                } else {
                    if (list != null) {
                        // The previous list is copied, so the state already posted is not mutated.
                        val temp = ArrayList(list)
                        newList?.let { temp.addAll(it) }
                        temp
                    } else {
                        newList
                    }
                }
                pageState.refresh = refresh
                pageState.success = true
                // More pages are assumed only when exactly pageSize items came back. For example,
                // 20 items give true, while 13 items or a null list give false.
                pageState.hasMore = newList?.size == pageSize
                pageState.errorCode = 0
                pageState.errorMsg = null
                listLiveData.postValue(pageState)
                // The page counter advances only after a success, so a failed load-more retries
                // the same page.
                pageNum = requestPage + 1
            },
            {
                listLiveData.postValue(toErrorState(listLiveData.value, refresh))
            }
        )
    }

    fun getListLiveData(): LiveData<PageState<Shopping>> = listLiveData

    fun setGoodsColumnId(goodsColumnId: Long) {
        this.goodsColumnId = goodsColumnId
    }

    fun setPayType(payType: Int) {
        this.payType = payType
    }
}
