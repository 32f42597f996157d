/*
 * Keeps the selected tab index; setTab writes it and tabLiveData exposes it read-only to
 * observers.
 */
package com.dorririx.yanwangge.ui.mine.shopping.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The tab the shopping order screen shows.
 */
class MineShoppingOrderViewModel : BaseViewModel() {

    private val tab = MutableLiveData<Int>()
    val tabLiveData: LiveData<Int> get() = tab

    fun setTab(index: Int) {
        // Uses setValue, so call it on the main thread.
        tab.value = index
    }
}
