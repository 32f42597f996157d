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
        // Keeps every entry for this module; an empty match is still cached, and only a missing
        // list yields null.
        val item = list?.list?.filter { it.module == module }
        if (item != null) {
            model.contentListCache.put(module, item)
            result.postValue(item)
        } else {
            result.postValue(null)
        }
    }
}
