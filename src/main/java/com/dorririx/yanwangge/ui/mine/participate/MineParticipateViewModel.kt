/*
 * Keeps the selected tab index; setCurrentTab writes it and observers of getCurrentTab get each
 * change.
 */
package com.dorririx.yanwangge.ui.mine.participate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The tab the participation screen shows.
 */
class MineParticipateViewModel : BaseViewModel() {

    private val currentTab = MutableLiveData<Int>()

    fun setCurrentTab(index: Int) {
        // Uses setValue, so it must run on the main thread.
        currentTab.value = index
    }

    fun getCurrentTab(): LiveData<Int> = currentTab
}
