/*
 * Success callback that keeps every content item whose module equals the requested one, caches
 * that list in the view model under the module, then posts it.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.dorririx.yanwangge.data.reponse.Content
import com.dorririx.yanwangge.data.reponse.ContentList

internal class GetContentListSuccess(
    private val result: MutableLiveData<List<Content>?>,
    private val module: Int,
    private val model: AppViewModel
) : (ContentList?) -> Unit {
    override fun invoke(list: ContentList?) {
        val items = list?.list?.filter { it.module == module }
        // An empty filter result is still non-null, so it is cached and posted. Only a null
        // response or a null list posts null.
        if (items != null) {
            model.contentListCache.put(module, items)
            result.postValue(items)
        } else {
            result.postValue(null)
        }
    }
}
