/*
 * Holds the current search keyword for observers and records each non-blank search in the database
 * history. search sets the keyword first, then saves or refreshes the history row on the IO
 * dispatcher inside viewModelScope.
 */
package com.dorririx.yanwangge.ui.home.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.dorririx.yanwangge.data.db.AppDatabase
import com.dorririx.yanwangge.data.entity.SearchHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {

    /**
     * Each read calls getAllHistory() again instead of holding one LiveData.
     */
    val searchHistories: LiveData<List<SearchHistory>>
        get() = AppDatabase.getInstance().getSearchHistoryDao().getAllHistory()
    private val keywordData = MutableLiveData<String>()
    val keyword: LiveData<String>
        get() = keywordData
    var searching = false

    fun search(name: String) {
        // Set through value, so search must be called on the main thread; blank names still update
        // the keyword but are never stored.
        keywordData.value = name
        if (name.isNotBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                AppDatabase.getInstance().getSearchHistoryDao().apply {
                    // Looking up by name first means a repeated search only refreshes updateTime
                    // on the existing row instead of inserting another; new rows are inserted with
                    // id 0.
                    val history = findByName(name)
                    if (history == null) {
                        insertHistories(
                            SearchHistory(
                                id = 0,
                                name = name,
                                createTime = System.currentTimeMillis(),
                                updateTime = System.currentTimeMillis()
                            )
                        )
                    } else {
                        updateHistories(history.copy(updateTime = System.currentTimeMillis()))
                    }
                }
            }
        }
    }

}
