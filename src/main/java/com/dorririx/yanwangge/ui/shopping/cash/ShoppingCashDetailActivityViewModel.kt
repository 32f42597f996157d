package com.dorririx.yanwangge.ui.shopping.cash

import androidx.lifecycle.LiveData
import androidx.lifecycle.v_2
import com.peldevo.core.ext.launchOnIOAsync
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Shopping
import viewmodel.BaseViewModel

class ShoppingCashDetailActivityViewModel: BaseViewModel() {
    private val shoppingData = v_2<Shopping>()
    /**
     * Exposed as read-only LiveData, so only this ViewModel writes the loaded item.
     */
    val shoppingLiveData: LiveData<Shopping>
        get() = shoppingData

    fun loadData(id: Long) {
        launchOnIOAsync(
            call = {
                Api.service.getShopping(id)
            },
            success = {
                shoppingData.l(it)
            },
            error = {
            }
        )
    }
}
