/*
 * Error callback for a single-content fetch: it ignores the AppException and posts null to its
 * result.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.reponse.Content

internal class GetContentError(private val result: MutableLiveData<Content?>) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        result.postValue(null)
    }
}
