/*
 * Holds the state for the finished bag screen: the bag, its instruction images, its rule text and
 * a paged list of grab records. loadBag stores the group id and must run before loadRecords, which
 * otherwise only republishes an error state. Records are fetched in pages of pageSize and appended
 * to the list already published, with page tracking the next page to ask for. Data leaves through
 * read-only LiveData views of private mutable holders.
 */
package com.dorririx.yanwangge.ui.bag.detail.over

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Bag
import com.dorririx.yanwangge.data.reponse.BagRobRecord
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class BagDetailOverActivityViewModel : BaseViewModel() {
    private var groupId: Long? = null
    private val bagLive = MutableLiveData<Bag>()
    private var recordsLive = MutableLiveData<PageState<BagRobRecord>>()
    private var imagesLive = MutableLiveData<List<String>>()
    private var ruleLive = MutableLiveData<String>()
    private var page = 1
    private var pageSize = 20
    val bag get() = bagLive as LiveData<Bag>
    val records get() = recordsLive as LiveData<PageState<BagRobRecord>>
    val instructionImages get() = imagesLive as LiveData<List<String>>
    val rule get() = ruleLive as LiveData<String>

    fun loadRecords(isRefresh: Boolean = false) {
        // Until loadBag sets groupId, no request is made and only the current state is published
        // again.
        groupId?.let { id ->
            val requestPage = if (isRefresh) 1 else page
            request({
                Api.service.getBagRobList(id, requestPage, pageSize)
            }, {
                // Records are numbered on from the ones already shown, starting at 1 on refresh
                var fromNumber = if (isRefresh) 1 else recordsLive.value?.list?.size?.plus(1) ?: 1
                it?.list?.forEach { record ->
                    record.number = fromNumber++
                }
                recordsLive.postValue(PageState<BagRobRecord>().apply {
                    // On refresh, the new page replaces the list. Otherwise it is appended to a
                    // copy of the current list, or used alone if no list exists yet.
                    list = if (isRefresh) it?.list else recordsLive.value?.list?.toMutableList()?.apply {
                        it?.list?.let { addAll(it) }
                    } ?: it?.list
                    this.refresh = isRefresh
                    success = true
                    // A full page means more may follow. With pageSize 20, a refresh that returns
                    // 20 records numbers them 1 to 20, sets hasMore and moves page to 2, and the
                    // next call numbers from 21. A page of 7 ends paging.
                    hasMore = it?.list?.size == pageSize
                    total = it?.total ?: 0
                    errorMsg = null
                })
                page = requestPage + 1
            }, {
                recordsLive.postValue(toErrorState(recordsLive.value, isRefresh))
            })
        } ?: let {
            recordsLive.postValue(toErrorState(recordsLive.value, isRefresh))
        }
    }

    fun loadBag(id: Long) {
        groupId = id
        // groupId must be set first, because loadRecords does nothing without it.
        loadRecords(true)
        request({
            Api.service.getBag(groupId = id)
        }, {
            it?.let {
                bagLive.postValue(it)
                // goodsInstructionUrl is comma-separated. A null response posts nothing.
                imagesLive.postValue(it.goodsInstructionUrl?.split(","))
                ruleLive.postValue(it.rule)
            }
        })
    }

    fun markPickedUp(orderId: Long) {
        // Uses setValue, so it must be called on the main thread. The copied bag triggers the
        // activity's observer, which redraws the button.
        bagLive.value = bagLive.value?.copy(orderId = orderId, isPickUp = true)
    }
}
