/*
 * Success callback that takes the first content item with the requested module, stores it in the
 * view model's contentCache under that module, then posts it.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.dorririx.yanwangge.data.reponse.Content
import com.dorririx.yanwangge.data.reponse.ContentList

internal class GetContentSuccess(
    private val result: MutableLiveData<Content?>,
    private val module: Int,
    private val model: AppViewModel
) : (ContentList?) -> Unit {
    override fun invoke(list: ContentList?) {
        val item = list?.list?.firstOrNull { it.module == module }
        if (item != null) {
            model.contentCache.put(module, item)
            result.postValue(item)
        } else {
            // Reached on a null response, a null list or no matching item; the cache is not
            // touched.
            result.postValue(null)
        }
    }
}
