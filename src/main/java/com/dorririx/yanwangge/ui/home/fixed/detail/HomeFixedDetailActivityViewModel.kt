/*
 * Loads one auction's detail on the IO dispatcher and pairs it with a server timestamp, anchored
 * to the monotonic clock. On the main thread it then publishes the detail and starts a countdown
 * loop. The loop estimates the server's current time, waits for the start, posts the remaining
 * seconds once a second, and moves the status from 1 to 2 or from 2 to 3 as time passes. The
 * countdown reads the time fields that loadData sets, so it starts only after they are written.
 */
package com.dorririx.yanwangge.ui.home.fixed.detail

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AuctionDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HomeFixedDetailActivityViewModel : BaseViewModel() {
    private val auctionDetailData = MutableLiveData<AuctionDetail>()
    fun getAuctionDetail(): LiveData<AuctionDetail> = auctionDetailData

    //开始和结束的时间戳
    private var startTime = 0L
    private var endTime = 0L
    private val remainingSecondsData = MutableLiveData<Long>()
    fun getRemainingSeconds(): LiveData<Long> = remainingSecondsData

    private var serverTimeMillis = 0L
    /**
     * Taken right after the server time is fetched; elapsed time since this point is added to
     * serverTimeMillis, so changes to the device clock do not shift the estimate.
     */
    private var syncElapsedNanos = 0L

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun loadData(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = try {
                Api.service.getAuctionDetail(id)
            } catch (e: Throwable) {
                return@launch
            }
            if (!resp.isSuccess) {
                return@launch
            }
            val detail = resp.data ?: return@launch

            val serverTimeResp = kotlin.runCatching {
                Api.service.getServerTime()
            }.getOrNull()
            // If the call fails or returns no data, the device's wall clock is used instead.
            serverTimeMillis = serverTimeResp?.data ?: System.currentTimeMillis()

            syncElapsedNanos = SystemClock.elapsedRealtimeNanos()

            startTime = detail.startTime
            endTime = detail.endTime

            launch(Dispatchers.Main) {
                auctionDetailData.value = detail

                startCountDown()
            }
        }
    }

    private fun startCountDown() {
        viewModelScope.launch {
            while (isActive) {
                val detail = auctionDetailData.value
                if (detail == null) {
                    // Cancelling makes isActive false, so the continue ends the loop.
                    cancel()
                    continue
                }
                val elapsed = SystemClock.elapsedRealtimeNanos() - syncElapsedNanos
                // Nanoseconds are converted to milliseconds, e.g. 2,500,000,000 ns elapsed adds
                // 2,500 ms.
                val nowMs = serverTimeMillis + elapsed / 1000000
                if (nowMs < startTime) {
                    // 以剩余时间的 1/10 为间隔等待开始
                    val delayMillis = (startTime - nowMs) / 10

                    // With 60,000 ms to go it waits 6,000 ms and checks again; with 5,000 ms to go
                    // a tenth is only 500, so it waits the full 5,000 ms.
                    delay(if (delayMillis > 1000) delayMillis else startTime - nowMs)
                } else if (nowMs < endTime && startTime + 1 <= nowMs) {
                    // 修正数据
                    if (detail.status == 1) {
                        // The remaining seconds posted next are truncated, so 2,999 ms left shows
                        // 2.
                        auctionDetailData.postValue(detail.copy(status = 2))
                    }
                    // 倒计时
                    remainingSecondsData.postValue((endTime - nowMs) / 1000)
                    // 等待1秒
                    delay(1000)
                } else if (nowMs > endTime && detail.status == 2) {
                    // 修正数据
                    auctionDetailData.postValue(detail.copy(status = 3))
                    cancel()
                } else {
                    // Every remaining case stops the loop.
                    cancel()
                }
            }

        }
    }


}
