/*
 * Fetches addresses page by page and publishes them as a PageState through addressData. A refresh
 * replaces the list, and any other load appends to the cached one. Deleting removes the matching
 * entry from the cached list only after the server call succeeds.
 */
package com.dorririx.yanwangge.ui.mine.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import state.PageState
import state.toErrorState

class MineAddressActivityViewModel : BaseViewModel() {

    private val addressLiveData = MutableLiveData<PageState<Address>>()

    /**
     * 当前页，默认为1
     */
    private var page = 1
    private val pageSize = 20

    fun loadData(refresh: Boolean) {
        // A refresh always asks for page 1; otherwise this is the next unloaded page, e.g. 3 after
        // pages 1 and 2 have loaded.
        val requestPage = if (refresh) 1 else page
        request({
            Api.instance.service.getAddressList(requestPage, pageSize)
        }, {
            val pageState = PageState<Address>()
            val cacheList = addressLiveData.value?.list
            val newList = it?.list
            pageState.list = if (refresh) newList else {
                cacheList?.let { list ->
                    mutableListOf<Address>().apply {
                        addAll(list)
                        newList?.let { addAll(it) }
                    }
                } ?: newList
            }
            pageState.refresh = refresh
            pageState.success = true
            // A full page means more may follow: 20 items gives true, while 7 items or a null list
            // gives false.
            pageState.hasMore = newList?.size == pageSize
            pageState.errorCode = 0
            pageState.errorMsg = null
            addressLiveData.postValue(pageState)
            // This advances only on success, so a failed load asks for the same page again next
            // time.
            page = requestPage + 1
        }, { addressLiveData.postValue(toErrorState(addressLiveData.value, refresh)) })
    }

    fun deleteAddress(id: Id, success: ((Any?) -> Unit)? = null, fail: ((AppException) -> Unit)? = null) {
        request(
            { Api.instance.service.deleteAddress(id) },
            {
                // Updates the shown list in place by dropping the deleted id, with no reload.
                addressLiveData.value = addressLiveData.value?.copy(list = addressLiveData.value?.list?.filter { it.id != id.id })
                success?.invoke(it)
            },
            { fail?.invoke(it) },
            true
        )
    }

    val addressData: LiveData<PageState<Address>>
        get() = addressLiveData
}
