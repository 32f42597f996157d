/*
 * Error callback for an address fetch: it ignores the AppException and posts null, so observers
 * see no address.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.reponse.Address

internal class GetAddressError(private val result: MutableLiveData<Address?>) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        result.postValue(null)
    }
}
