/*
 * Shows one auction's details and a live countdown that follows the server's clock rather than the
 * device's. Once an auction id is set, one loop on the main thread calls loadData every 2.5 s.
 * loadData fetches the details and the server time on the IO dispatcher, stores the time anchor
 * and the start and end times, and then leaves the details in a pending field. A second loop
 * publishes any pending details, moves the status from 1 to 2 and from 2 to 3 as the start and end
 * times pass, and posts the remaining seconds.
 */
package com.dorririx.yanwangge.ui.home.auction.detail

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.form.AuctionJoinFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AuctionDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeAuctionDetailActivityViewModel : BaseViewModel() {

    /**
     * Stays null until setAuctionId is called; while it is null, polling, loadData and auctionJoin
     * do nothing.
     */
    private var auctionId: Long? = null

    // 同步时的服务器时间（毫秒）
    private var serverTimeMillis: Long = 0

    // 倒计时锚点（纳秒），取自 SystemClock.elapsedRealtimeNanos()，不受系统时钟调整影响
    private var syncElapsedNanos: Long = 0

    /**
     * Both are in server-clock milliseconds, set from the detail's startTime and realEndTime.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    // 待发布的新拍卖详情，读写时锁定 detailLiveData
    private var auctionDetail: AuctionDetail? = null
    private val detailLiveData = MutableLiveData<AuctionDetail>()
    private val countdownLiveData = MutableLiveData<Long>()

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    init {
        // 定时拉取API，每隔2.5s获取一次最新数据
        viewModelScope.launch {
            while (isActive) {
                // loadData only launches a job and returns, so a new fetch starts every 2.5 s even
                // if the previous one has not finished.
                if (auctionId != null) {
                    loadData()
                    delay(2500)
                } else {
                    delay(100)
                }
            }
        }

        // 倒计时刷新，每秒刷新一次
        viewModelScope.launch {
            // Each pass either publishes pending details or, when none are pending, updates the
            // status and countdown of the detail already shown.
            while (isActive) {
                // 实时计算当前的服务器时间，使用 elapsedRealtimeNanos 增量，不受手机时间修改影响
                val nowServerTime =
                    serverTimeMillis + (SystemClock.elapsedRealtimeNanos() - syncElapsedNanos) / 1000000

                // 获取新的拍卖信息，并更新状态
                val newDetail = auctionDetail
                if (newDetail == null) {
                    val oldDetail = detailLiveData.value
                    if (oldDetail == null) {
                        // 首次加载未完成，0.05秒后继续等待
                        delay(50L)
                        continue
                    }

                    // With a 15000 ms gap, 15000 / 10 = 1500 > 1000, so it waits 1 s. With an 8000
                    // ms gap, 800 ≤ 1000, so it sleeps the full 8 s, and no fetched details are
                    // published during that sleep.
                    if (nowServerTime < startTime) {
                        val gapToStart = startTime - nowServerTime
                        // 未到达开始时间：间隔的十分之一超过1秒时先等待1秒，否则直接等到开始时间
                        if (gapToStart / 10 > 1000) {
                            delay(1000L)
                        } else {
                            delay(gapToStart)
                        }

                    } else if (nowServerTime < endTime && startTime <= nowServerTime) {
                        // 已到达开始时间，开始倒计时+更新状态
                        if (oldDetail.status == 1) {
                            // Posts a copy with the new status, so observers get a new object, and
                            // the countdown starts in the same pass.
                            detailLiveData.value =
                                oldDetail.copy(status = 2)
                        }

                        // 到达开始时间，计算倒计时
                        countdownLiveData.postValue((endTime - nowServerTime) / 1000)

                        // 1s后进行下一次计算
                        delay(1000L)

                    } else if (nowServerTime >= endTime) {
                        // Every server time is covered by one of the three branches, so each pass
                        // waits for some time.
                        if (oldDetail.status == 2) {
                            detailLiveData.value =
                                oldDetail.copy(status = 3)
                        }
                        // 已结束，继续等待发布最新的拍卖信息
                        delay(1000L)
                    }
                } else {
                    // 将新的拍卖信息更新到LiveData中
                    synchronized(detailLiveData) {
                        detailLiveData.value = newDetail
                        // Clears the field only if it still holds this detail, so a newer detail
                        // that loadData stored in the meantime stays pending.
                        if (auctionDetail === newDetail) auctionDetail = null
                    }

                    // 计算倒计时
                    val leftTime = ((endTime - nowServerTime) / 1000).coerceAtLeast(0L)
                    // This branch has no delay, so the next pass runs at once and takes the
                    // no-pending path.
                    countdownLiveData.postValue(leftTime)
                }

            }
        }
    }


    fun getDetailLiveData(): LiveData<AuctionDetail> {
        return detailLiveData
    }

    fun getCountdownLiveData(): LiveData<Long> {
        return countdownLiveData
    }

    fun setAuctionId(id: Long) {
        this.auctionId = id
    }

    fun auctionJoin(price: Double, success: () -> Unit) {
        // The success callback runs after a reload has been launched, not after the reload
        // finishes.
        auctionId?.let { id ->
            request({
                Api.instance.service.joinAuction(AuctionJoinFrom(id, price))
            }, {
                loadData()
                success()
            })
        }
    }

    fun loadData() {
        auctionId?.let { id ->
            viewModelScope.launch(Dispatchers.IO) {
                // 获取拍卖详情
                val detailResult = runCatching {
                    Api.instance.service.getAuctionDetail(id)
                }.takeIf { it.isSuccess }?.getOrNull() ?: return@launch

                // A thrown call or an unsuccessful result ends the job silently, and the shown
                // data stays as it was.
                val newDetail = detailResult.takeIf { it.isSuccess }?.data ?: return@launch

                // 获取服务器时间
                val syncedServerTime = runCatching {
                    Api.instance.service.getServerTime().data
                }.getOrNull() ?: System.currentTimeMillis()

                val syncedElapsedNanos = SystemClock.elapsedRealtimeNanos()

                // The times are set together on the main thread, where the countdown reads them.
                withContext(Dispatchers.Main) {
                    serverTimeMillis = syncedServerTime
                    syncElapsedNanos = syncedElapsedNanos

                    // 根据新的拍卖详情更新起始终止时间
                    startTime = newDetail.startTime
                    endTime = newDetail.realEndTime
                }

                // This runs after withContext returns, so the new times are already stored when
                // the countdown loop sees this detail.
                synchronized(detailLiveData) {
                    auctionDetail = newDetail
                }
            }
        }
    }

}
