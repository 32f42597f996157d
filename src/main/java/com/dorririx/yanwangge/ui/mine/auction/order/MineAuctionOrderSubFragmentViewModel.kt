/*
 * Keeps one status's paged order list. loadData requests a page, merges the result with what is
 * already loaded, and publishes a PageState through orderListData. It advances the page counter
 * only on success.
 */
package com.dorririx.yanwangge.ui.mine.auction.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AuctionOrder
import com.dorririx.yanwangge.data.reponse.AuctionOrderList
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class MineAuctionOrderSubFragmentViewModel : BaseViewModel() {

    // 支付状态（1-待支付，2-待发货，3-待收货，4-已收货，5-已取消）
    private var status: Int = 0

    /**
     * The list is written only here and exposed read-only through orderListData.
     */
    private val orderList = MutableLiveData<PageState<AuctionOrder>>()
    val orderListData: LiveData<PageState<AuctionOrder>> get() = orderList


    /**
     * Holds the next page to fetch on load-more. It starts at 1.
     */
    private var page = 1
    private val pageSize = 20


    fun loadData(refresh: Boolean) {
        // Example: a refresh asks for page 1, and success sets page to 2. Load-more then asks for
        // 2, and success sets page to 3. A later refresh asks for page 1 again and sets page back
        // to 2. After a failure page is not changed, so the same page is requested again.
        val requestPage = if (refresh) 1 else page
        request({
            Api.service.getAuctionOrderList(status, requestPage, pageSize)
        }, success = { resp: AuctionOrderList? ->
            val pageState = PageState<AuctionOrder>()
            val newData = resp?.list
            val originData: List<AuctionOrder>? = orderList.value?.list

            pageState.list = when {
                // A refresh discards the old rows. Load-more appends the new rows to a copy, so
                // the list in the previous state is left untouched.
                refresh -> newData
                originData != null -> {
                    val copy = ArrayList(originData)
                    if (newData != null) copy += newData
                    copy
                }
                else -> newData
            }
            pageState.refresh = refresh
            pageState.success = true
            pageState.hasMore = newData != null && newData.size == pageSize
            pageState.errorCode = 0
            pageState.errorMsg = null

            orderList.value = pageState
            page = requestPage + 1
        }, fail = {
            orderList.value = toErrorState(orderList.value, refresh)
        })
    }

    /**
     * Only stores the status. The next loadData call uses it, and nothing reloads here.
     */
    fun setStatus(status: Int) {
        this.status = status
    }

}
