/*
 * Checks the app database's search-history and banner DAOs under Robolectric. Writes run inside
 * runBlocking. LiveData queries are read through the local await helper.
 */
package com.dorririx.yanwangge

import androidx.lifecycle.LiveData
import com.dorririx.yanwangge.data.db.AppDatabase
import com.dorririx.yanwangge.data.entity.SearchHistory
import com.dorririx.yanwangge.data.reponse.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Observes until the first non-null value arrives, then detaches the observer. A query whose
     * first value is null would time out here.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        idleUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    @Test
    fun searchHistoryKeepsTheNewestTenAndBannersAreReplacedAsASet() = runBlocking {
        val histories = AppDatabase.getInstance().getSearchHistoryDao()
        // Twelve entries, with update times 1 to 12.
        for (i in 1..12) histories.insertHistories(SearchHistory(0, "word$i", i.toLong(), i.toLong()))
        val first = histories.findByName("word1")!!
        // Giving word1 the time 100 makes it the newest entry.
        histories.updateHistories(first.copy(updateTime = 100))

        val newest = histories.getAllHistory().await().map { it.name }
        // The query returns ten entries, newest first: word1 (100), then word12 down to word4;
        // word3 and word2 are left out.
        assertEquals(listOf("word1", "word12", "word11", "word10", "word9", "word8", "word7", "word6", "word5", "word4"), newest)
        // The update changed the existing row rather than adding a new one.
        assertEquals(first.id, histories.findByName("word1")!!.id)

        val banners = AppDatabase.getInstance().getBannerDao()
        banners.insertAll(listOf(banner(1), banner(2)))
        // After deleteAll and a fresh insert, only banner 3 remains.
        banners.deleteAll()
        banners.insertAll(listOf(banner(3)))
        assertEquals(listOf(3L), banners.getAllBanners().await().map { it.id })
    }

    private fun banner(id: Long) = Banner(id, 1, "t$id", "https://img/$id.png", "https://page/$id", 1.0, 0, 0)
}
