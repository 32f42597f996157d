/*
 * Holds the state of one bag's detail view. It loads a bag by id or by group id, publishes the
 * bag, its instruction URLs and its rule through read-only LiveData, and runs a seconds countdown
 * from the bag's startCountDown. Each load resets countDownSeconds, remainingSeconds and
 * startTimeNanos before calling startCountDown. Remaining time is therefore recomputed from a
 * fixed start time rather than counted down step by step. Joining a bag reloads it by the returned
 * group id, which restarts the countdown.
 */
package com.dorririx.yanwangge.ui.bag.detail.not.over

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Bag
import com.dorririx.yanwangge.data.reponse.BagReservation
import com.dorririx.yanwangge.data.reponse.BagRob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class BagDetailNotOverActivityViewModel : BaseViewModel() {
    private val bagData = MutableLiveData<Bag?>()

    private var instructionUrlsData = MutableLiveData<List<String>>()

    private var ruleData = MutableLiveData<String>()

    private val remainingData = MutableLiveData<Long>() //剩余秒数

    /**
     * This is both the loop condition and the last computed value, so it must be set before
     * startCountDown is called.
     */
    private var remainingSeconds: Long = 0

    /**
     * The start time is read from SystemClock.elapsedRealtimeNanos, which keeps counting during
     * deep sleep and ignores wall-clock changes.
     */
    private var startTimeNanos: Long = 0 // 记录开始时间

    /**
     * This is the total taken from the loaded bag; remaining time is always this minus the whole
     * seconds elapsed.
     */
    private var countDownSeconds: Long = 0

    private var countDownJob: Job? = null

    val bagLiveData: LiveData<Bag?>
        get() = bagData

    val instructionUrlsLiveData: LiveData<List<String>>
        get() = instructionUrlsData

    val ruleLiveData: LiveData<String>
        get() = ruleData

    val remainingLiveData: LiveData<Long>
        get() = remainingData

    override fun onCleared() {
        super.onCleared()
        // 确保在ViewModel被清除时，取消协程
        countDownJob?.cancel()
    }

    /**
     * 开始倒计时
     */
    fun startCountDown() {
        // Cancelling first keeps a second load from leaving two loops writing remainingData.
        countDownJob?.cancel()
        // A startCountDown of zero or less starts no job, so remainingData and status stay
        // unchanged.
        if (remainingSeconds > 0) {
            countDownJob = viewModelScope.launch {
                while (isActive && remainingSeconds > 0) {
                    val currentTimeNanos = SystemClock.elapsedRealtimeNanos()
                    val elapsedNanos = currentTimeNanos - startTimeNanos
                    // Integer division truncates. With countDownSeconds 10 and 3.5 s elapsed,
                    // elapsedNanos / 1_000_000_000 is 3, so remainingSeconds becomes 7. A value of
                    // zero or below ends the loop.
                    remainingSeconds = countDownSeconds - elapsedNanos / 1_000_000_000
                    remainingData.value = remainingSeconds

                    // Polling every 100 ms keeps each shown second within about 0.1 s of its real
                    // boundary, even if a delay runs late.
                    delay(100) // 每 0.1 秒更新一次
                }

                // Reached only when the countdown runs out; cancellation throws out of delay and
                // skips this. A non-null joinId sets status 2, otherwise 3.
                bagData.value?.let {
                    if (it.joinId != null) {
                        bagData.value = it.copy(status = 2)
                    } else {
                        bagData.value = it.copy(status = 3)
                    }
                }
            }
        }
    }

    /**
     * 报名
     */
    fun bagReservation(id: Id, success: (BagReservation?) -> Unit, fail: (AppException) -> Unit) {
        // When the response carries a groupId, setGroupId is called before success is invoked.
        request({ Api.service.joinBag(id) },
            { bagReservation ->
                bagReservation?.groupId?.let {
                    setGroupId(it)
                }
                success.invoke(bagReservation)
            },
            fail,
            showLoading = true
        )
    }

    /**
     * 抢
     */
    fun rush(id: Id, success: (BagRob?) -> Unit, fail: (AppException) -> Unit) {
        request({ Api.service.robBag(id) },
            { bagRob ->
                bagData.value = bagData.value?.copy(status = 3)
                success.invoke(bagRob)
            },
            { fail.invoke(it) },
            showLoading = true
        )
    }

    /**
     * 加载
     */
    fun setId(id: Long) {
        // The named id argument makes getBag look the bag up by id, whereas setGroupId passes
        // groupId.
        request({ Api.service.getBag(id = id) },
            { bag ->
                if (bag != null) {
                    // These three fields are set before startCountDown because it starts nothing
                    // unless remainingSeconds is positive.
                    this.countDownSeconds = bag.startCountDown
                    this.remainingSeconds = bag.startCountDown
                    this.startTimeNanos = SystemClock.elapsedRealtimeNanos() // 记录开始时间

                    bagData.postValue(bag)
                    startCountDown()
                    // For example, "a,b" gives two URLs, and a null goodsInstructionUrl posts
                    // null.
                    instructionUrlsData.postValue(bag.goodsInstructionUrl?.split(","))
                    ruleData.postValue(bag.rule)
                }
            })
    }

    /**
     * 通过GROUP ID 加载
     */
    fun setGroupId(groupId: Long) {
        // This runs the same steps as setId and is also reached from bagReservation after joining.
        request({ Api.service.getBag(groupId = groupId) },
            { bag ->
                if (bag != null) {
                    this.countDownSeconds = bag.startCountDown
                    this.remainingSeconds = bag.startCountDown
                    this.startTimeNanos = SystemClock.elapsedRealtimeNanos() // 记录开始时间

                    bagData.postValue(bag)
                    countDownSeconds = bag.startCountDown
                    startCountDown()
                    instructionUrlsData.postValue(bag.goodsInstructionUrl?.split(","))
                    ruleData.postValue(bag.rule)
                }
            })
    }
}
