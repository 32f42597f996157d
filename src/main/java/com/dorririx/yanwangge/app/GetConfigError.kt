/*
 * Error callback for a config fetch: it drops the AppException and posts null to the LiveData
 * result it was built with.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.reponse.Config

internal class GetConfigError(private val result: MutableLiveData<Config?>) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        result.postValue(null)
    }
}
