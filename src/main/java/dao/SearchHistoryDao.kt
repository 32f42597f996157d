/*
 * Declares search-history storage. getAllHistory is observed as LiveData, and findByName, which
 * may return null, is neither suspending nor observable.
 */
package dao

import androidx.lifecycle.LiveData
import com.dorririx.yanwangge.data.entity.SearchHistory

/**
 * The search history; SearchHistoryDaoImpl holds the queries.
 */
interface SearchHistoryDao {

    suspend fun insertHistories(vararg searchHistory: SearchHistory): List<Long>

    suspend fun updateHistories(vararg searchHistory: SearchHistory): Int

    fun getAllHistory(): LiveData<List<SearchHistory>>

    fun findByName(name: String): SearchHistory?
}
