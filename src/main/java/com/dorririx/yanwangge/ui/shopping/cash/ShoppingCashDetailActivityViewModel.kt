/*
 * Keeps the loaded Shopping item for the detail screen. loadData runs Api.service.getShopping
 * through request and posts a successful result into a private MutableLiveData, which is exposed
 * read-only as shoppingLiveData.
 */
package com.dorririx.yanwangge.ui.shopping.cash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Shopping
import viewmodel.BaseViewModel

class ShoppingCashDetailActivityViewModel: BaseViewModel() {
    private val shoppingData = MutableLiveData<Shopping>()
    val shoppingLiveData: LiveData<Shopping>
        get() = shoppingData

    /**
     * postValue allows delivery from a background thread. The fail branch is empty, so a failed
     * load leaves the previous value and the screen unchanged.
     */
    fun loadData(id: Long) {
        request(
            block = {
                Api.service.getShopping(id)
            },
            success = {
                shoppingData.postValue(it)
            },
            fail = {
            }
        )
    }
}
