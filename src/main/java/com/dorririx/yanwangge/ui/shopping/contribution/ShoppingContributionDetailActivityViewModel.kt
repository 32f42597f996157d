/*
 * Loads one Shopping item by id through the API and publishes it for the detail screen to observe.
 */
package com.dorririx.yanwangge.ui.shopping.contribution

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Shopping

class ShoppingContributionDetailActivityViewModel : BaseViewModel() {
    private val shopping = MutableLiveData<Shopping>()

    fun getShopping(): LiveData<Shopping> = shopping

    fun loadData(id: Long) {
        request({
            Api.service.getShopping(id)
        }, {
            shopping.postValue(it)
        }, {
        })
    }
}
