/*
 * Keeps the selected tab index in a private MutableLiveData and exposes it read-only as tabIndex.
 * setCurrentTab writes through value, so it must be called on the main thread.
 */
package com.dorririx.yanwangge.ui.mine.auction.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The tab the auction order screen shows.
 */
class MineAuctionOrderActivityViewModel : BaseViewModel() {

    private val currentTab = MutableLiveData<Int>()
    val tabIndex: LiveData<Int> get() = currentTab

    fun setCurrentTab(index: Int) {
        currentTab.value = index
    }
}
