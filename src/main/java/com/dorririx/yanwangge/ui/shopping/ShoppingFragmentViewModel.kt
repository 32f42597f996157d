/*
 * Loads the mall's tab pages from the network and publishes them as LiveData, falling back to
 * cached pages when the request fails.
 */
package com.dorririx.yanwangge.ui.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import storage.CacheUtil
import viewmodel.BaseViewModel
import session.UserSession

class ShoppingFragmentViewModel : BaseViewModel() {
    private val _pages: MutableLiveData<List<Page>> = MutableLiveData()
    val pages: LiveData<List<Page>> get() = _pages

    /**
     * On success, builds one pay-type-1 page for each returned column, with each name padded by
     * three spaces. It then appends a fixed pay-type-2 page with id 0, so even a null list yields
     * one page.
     */
    fun loadPageList() {
        request({ Api.instance.service.getCategoryColumnList() }, success = {
            val pages = arrayListOf<Page>()
            it?.list?.forEach { pages.add(Page(it.id, "   ${it.name}   ",1)) }
            pages.add(Page( 0,"   贡献值专区   ",2))
            UserSession.save("shopping_page", pages)
            _pages.value = pages
        }, fail = {
            // fall back to the pages saved by the last successful load
            val pages = arrayListOf<Page>()
            val cache = CacheUtil.get()
            cache.getInt("shopping_page" + "_size", 0).run {
                // Reads the entries from shopping_page0 up to the stored size, skipping any that
                // are missing.
                for (index in 0 until this) {
                    val page = cache.getParcelable("shopping_page" + index, Page::class.java)
                    page?.apply { pages.add(this) }
                }
            }
            if (pages.isNotEmpty()) {
                // With nothing cached, pages keeps its previous value and the observer is not
                // triggered.
                _pages.value = pages
            }
        })
    }
}
