/*
 * Error callback for a pay-type fetch: it ignores the AppException and posts null instead of a
 * list.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.reponse.PayWay

internal class GetPayListError(private val result: MutableLiveData<List<PayWay>?>) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        result.postValue(null)
    }
}
