/*
 * Keeps two paged lists for a bag screen, the available rows and the reserved rows, each fetched
 * through Api.service and exposed as PageState LiveData. Two loops started in init count each row
 * down from SystemClock.elapsedRealtimeNanos against the time of the last load, changing the row
 * objects in place. They then post the indexes of the ticked rows so observers can redraw just
 * those rows. Loads and ticks share joinLastTick or joinedLastTick and lock the same LiveData
 * object. rush marks a reserved row as won, and the two SharedFlows carry one-off events to
 * collectors.
 */
package com.dorririx.yanwangge.ui.bag

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.BagJoin
import com.dorririx.yanwangge.data.reponse.BagJoined
import com.dorririx.yanwangge.data.reponse.BagRob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel

class BagFragmentViewModel : BaseViewModel() {

    private val _joinLiveData = MutableLiveData<PageState<BagJoin>>()
    private val _joinedLiveData = MutableLiveData<PageState<BagJoined>>()

    /**
     * Created with no replay and no buffer, so emit waits for active collectors and a value sent
     * with none is dropped.
     */
    private val _countDownFlow = MutableSharedFlow<Long>()
    private val _selectIndexFlow = MutableSharedFlow<Int>()
    /**
     * Indexes of available rows ticked in the last pass, posted in descending order.
     */
    private val _joinIndexes = MutableLiveData<List<Int>>()
    private val _joinedIndexes = MutableLiveData<List<Int>>()

    init {
        viewModelScope.launch {
            while (isActive) {
                // Locks the same monitor as the load callback, so a tick never reads a list while
                // a load is rebasing its startCountDown values.
                synchronized(_joinLiveData) {
                    val list: MutableList<Int> = mutableListOf()
                    var change = false
                    _joinLiveData.value?.list?.forEachIndexed { index, bagJoin ->
                        //可参与，需要减
                        if (bagJoin.countDown > 0) {
                            // Whole seconds by integer division: startCountDown 60 with 5.4 s
                            // since joinLastTick gives 5.4e9 / 1e9 = 5, so countDown is 55.
                            bagJoin.countDown =
                                bagJoin.startCountDown - (SystemClock.elapsedRealtimeNanos() - joinLastTick) / 1000000000
                            list.add(index)
                        } else {
                            // Rows already at zero or below are not ticked; one such row makes the
                            // pass drop them and reload.
                            change = true
                        }
                    }
                    if (list.isNotEmpty()) {
                        _joinIndexes.postValue(list.reversed())
                    }
                    if (change) {
                        // This runs on viewModelScope's main dispatcher, so setValue is allowed
                        // here. The refresh then replaces the list with page 1 and resets
                        // joinLastTick.
                        _joinLiveData.value = _joinLiveData.value?.copy(list = _joinLiveData.value?.list?.filter { it.countDown > 0 })
                        loadDataAvailable(true)
                    }
                }
                delay(1000)
            }
        }
        viewModelScope.launch {
            while (isActive) {
                // The group of a row whose countdown reached zero in this tick, if any.
                var ended: Long? = null
                // The emit below is kept outside this block because a suspending call cannot run
                // inside synchronized.
                synchronized(_joinedLiveData) {
                    val list: MutableList<Int> = mutableListOf()
                    _joinedLiveData.value?.list?.forEachIndexed { index, bagJoined ->
                        //状态为1或2时倒计时，归零后状态置为3
                        if (bagJoined.status == 2 || bagJoined.status == 1) {
                            if (bagJoined.countDown > 0) {
                                bagJoined.countDown =
                                    bagJoined.startCountDown - (SystemClock.elapsedRealtimeNanos() - joinedLastTick) / 1000000000
                                // When several rows reach zero in one pass, only the last one's
                                // group, in list order, is kept.
                                if (bagJoined.countDown <= 0) ended = bagJoined.groupId
                            }
                            if (bagJoined.countDown <= 0) {
                                bagJoined.status = 3
                            }
                            // Ticked rows, including one that has just become status 3, are
                            // reported so that row is redrawn.
                            list.add(index)
                        }
                    }
                    if (list.isNotEmpty()) {
                        _joinedIndexes.postValue(list.reversed())
                    }
                }
                // Once per row, as its status leaves 1 and 2 at zero: the reserved list reloads
                // and shows the backend's state of the group.
                ended?.let { _countDownFlow.emit(it) }
                // Runs about three times per second, although countDown only changes in whole
                // seconds.
                delay(300)
            }
        }
    }

    /**
     * Time in nanoseconds when the available list was last loaded; the tick measures elapsed
     * seconds from here.
     */
    private var joinLastTick: Long = 0

    private var joinedLastTick: Long = 0

    /**
     * Next page to fetch when appending. It advances only on success, so a failed load asks for
     * the same page again.
     */
    private var joinPage = 1

    private var joinedPage = 1

    private val joinPageSize = 20

    private val joinedPageSize = 20

    /**
     * 获取可参与
     */
    fun loadDataAvailable(refresh: Boolean) {
        val requestPage = if (refresh) 1 else joinPage
        request({
            Api.service.getBagJoinList(requestPage, joinPageSize)
        }, { result ->
            synchronized(_joinLiveData) {
                // Both tick loops measure elapsed time from this moment, so earlier items are first
                // rebased to their remaining time and new items start from their startCountDown.
                val now = SystemClock.elapsedRealtimeNanos()
                // When appending, earlier rows move to the new base, for example startCountDown 60
                // loaded 12.7 s ago becomes 48. The tick then subtracts time counted from now.
                if (!refresh) _joinLiveData.value?.list?.forEach { it.startCountDown -= (now - joinLastTick) / 1000000000 }
                joinLastTick = now
                val list = result?.list
                list?.forEach {
                    it.countDown = it.startCountDown
                }
                _joinLiveData.postValue(_joinLiveData.value.let { state ->
                    PageState<BagJoin>().apply {
                        this.list = if (refresh) {
                            list
                        } else {
                            // Appends the new page to a copy of the current list, or uses the new
                            // page alone when there is no list yet.
                            state?.list?.let { ArrayList(it).apply { list?.let { addAll(it) } } }
                                ?: list
                        }
                        this.refresh = refresh
                        success = true
                        // A full page of 20 rows means more may follow; 19 rows or a null list
                        // ends paging.
                        hasMore = list?.size == joinPageSize
                        errorCode = 0
                        errorMsg = null
                    }
                })
                joinPage = requestPage + 1
            }
        }, {
            // The error state is built from the current value and the refresh flag.
            _joinLiveData.postValue(toErrorState(_joinLiveData.value, refresh))
        })
    }

    /**
     * 获取已参与
     */
    fun loadDataReserved(refresh: Boolean) {
        // Follows the same steps as loadDataAvailable, using the reserved list, joinedLastTick and
        // joinedPage.
        val requestPage = if (refresh) 1 else joinedPage
        request({
            Api.service.getBagJoinedList(requestPage, joinedPageSize)
        }, {
            synchronized(_joinedLiveData) {
                val now = SystemClock.elapsedRealtimeNanos()
                if (!refresh) _joinedLiveData.value?.list?.forEach { bag -> bag.startCountDown -= (now - joinedLastTick) / 1000000000 }
                joinedLastTick = now
                val list = it?.list
                list?.forEach { bag ->
                    bag.countDown = bag.startCountDown
                }
                _joinedLiveData.postValue(_joinedLiveData.value.let { state ->
                    PageState<BagJoined>().apply {
                        this.list = if (refresh) {
                            list
                        } else {
                            state?.list?.let { ArrayList(it).apply { list?.let { addAll(it) } } }
                                ?: list
                        }
                        this.refresh = refresh
                        success = true
                        hasMore = list?.size == joinedPageSize
                        errorCode = 0
                        errorMsg = null
                    }
                })
                joinedPage = requestPage + 1
            }
        }, {
            _joinedLiveData.postValue(toErrorState(_joinedLiveData.value, refresh))
        })
    }

    val joinLiveData: LiveData<PageState<BagJoin>>
        get() = _joinLiveData

    val joinedLiveData: LiveData<PageState<BagJoined>>
        get() = _joinedLiveData

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    val countDownFlow: SharedFlow<Long>
        get() = _countDownFlow

    val selectIndexFlow: SharedFlow<Int>
        get() = _selectIndexFlow

    val joinIndexes: LiveData<List<Int>>
        get() = _joinIndexes

    val joinedIndexes: LiveData<List<Int>>
        get() = _joinedIndexes

    /**
     * robBag is sent with the row's joinId, but the local row is found by its id.
     */
    fun rush(bagJoined: BagJoined, success: (BagRob?) -> Unit, fail: (AppException) -> Unit) {
        request({
            Api.service.robBag(Id(bagJoined.joinId))
        }, { it ->
            synchronized(_joinedLiveData) {
                // The matching row is changed in place. A copied PageState is then set so
                // observers see a new value, even though the list object is the same.
                _joinedLiveData.value = _joinedLiveData.value?.let { state ->
                    state.list?.firstOrNull { it.id == bagJoined.id }?.apply {
                        status = 4 //抢到商品了
                    }
                    state.copy(list = state.list)
                }
                // The caller's success callback runs while the reserved-list lock is still held.
                success(it)
            }
        }, {
            fail(it)
        }, showLoading = true)
    }

    /**
     * A coroutine is launched because emit suspends until collectors take the index.
     */
    fun setSelectIndex(index: Int) {
        viewModelScope.launch {
            _selectIndexFlow.emit(index)
        }
    }

}
