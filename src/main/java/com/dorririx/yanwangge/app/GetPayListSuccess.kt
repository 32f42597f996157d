/*
 * Success callback that posts the response's pay-way list unchanged, or null when the response is
 * null.
 */
package com.dorririx.yanwangge.app

import androidx.lifecycle.MutableLiveData
import com.dorririx.yanwangge.data.reponse.PayList
import com.dorririx.yanwangge.data.reponse.PayWay

internal class GetPayListSuccess(private val result: MutableLiveData<List<PayWay>?>) :
    (PayList?) -> Unit {
    override fun invoke(payList: PayList?) {
        result.postValue(payList?.list)
    }
}
