/*
 * Success callback that finds the first config whose keyId equals the requested key, caches it in
 * the view model's configCache under that key, then posts it.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.dorririx.yanwangge.data.reponse.Config
import com.dorririx.yanwangge.data.reponse.ConfigList

internal class GetConfigSuccess(
    private val result: MutableLiveData<Config?>,
    private val keyId: String,
    private val model: AppViewModel
) :
    (ConfigList?) -> Unit {
    override fun invoke(configList: ConfigList?) {
        val item = configList?.list?.firstOrNull { it.keyId == keyId }
        if (item != null) {
            model.configCache.put(keyId, item)
            result.postValue(item)
        } else {
            // A null response, a null list or no matching item all post null and leave the cache
            // unchanged.
            result.postValue(null)
        }
    }
}
