/*
 * Success callback that posts the first address in the returned list. It posts null when the
 * response or its list is null, or when the list is empty.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.AddressList

internal class GetAddressSuccess(private val result: MutableLiveData<Address?>) :
    (AddressList?) -> Unit {
    override fun invoke(addressList: AddressList?) {
        result.postValue(addressList?.list?.firstOrNull())
    }
}
