/*
 * Backs an address picker by paging the user's addresses from the API into a LiveData of
 * PageState. It remembers an initial and a selected address and keeps each listed Address's select
 * flag matching the selected id. Call initAddress before the first load so loaded entries can
 * replace the remembered ones by id.
 */
package com.dorririx.yanwangge.ui.mine.address.select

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

class MineAddressSelectActivityViewModel : BaseViewModel() {

    private val addressesLiveData = MutableLiveData<PageState<Address>>()

    val addresses: LiveData<PageState<Address>>
        get() = addressesLiveData

    /**
     * The next page to request. It advances only after a successful load, so a failed page is
     * retried with the same number.
     */
    private var page = 1
    private var pageSize = 20

    fun loadAddresses(refresh: Boolean) {
        val requestPage = if (refresh) 1 else page
        request({ Api.service.getAddressList(requestPage, pageSize) }, {
            // Load results and selection updates both lock this LiveData, so the select flags and
            // the list they publish are set together.
            synchronized(addressesLiveData) {
                // Point the remembered addresses at the freshly loaded instances
                it?.list?.forEach { loaded ->
                    initialAddress?.let { initial ->
                        if (initial.id == loaded.id) {
                            initialAddress = loaded
                        }
                    }
                    selectedAddress?.let { selected ->
                        if (selected.id == loaded.id) {
                            selectedAddress = loaded
                        }
                    }
                    // Only the entry whose id equals the selected id is marked; with no selection,
                    // every entry is cleared.
                    loaded.select = selectedAddress?.id == loaded.id
                }
                val state = PageState<Address>()
                val current = addressesLiveData.value
                val list = current?.list
                val newList = it?.list
                state.list = if (refresh) {
                    newList
                } else {
                    // If nothing has been loaded yet, the appended page becomes the whole list.
                    if (list == null) {
                        newList
                    } else {
                        val mList = mutableListOf<Address>()
                        mList.addAll(list)
                        if (newList != null) {
                            mList.addAll(newList)
                        }
                        mList
                    }
                }
                state.refresh = refresh
                state.success = true
                // A full page is taken to mean more rows exist: with pageSize 20, 20 rows give
                // true and 7 give false.
                state.hasMore = it?.list?.size == pageSize
                state.errorCode = 0
                state.errorMsg = null
                addressesLiveData.postValue(state)
            }
            page = requestPage + 1
        }, {
            // The error state is built from the last published value, so rows already shown are
            // kept.
            addressesLiveData.postValue(toErrorState(addressesLiveData.value, refresh))
        })
    }


    fun deleteAddress(id: Id, success: ((Any?) -> Unit)? = null, fail: ((AppException) -> Unit)? = null) {
        request({
            Api.service.deleteAddress(id)
        }, {
            // Any remembered address with the deleted id is forgotten.
            if (initialAddress?.let { id.id == it.id } ?: false) {
                initialAddress = null
            }
            if (selectedAddress?.let { id.id == it.id } ?: false) {
                selectedAddress = null
            }
            val current = addressesLiveData.value
            // clone


            addressesLiveData.value = current?.copy(list = current.list?.filter { f -> f.id != id.id })
            success?.invoke(it)
        }, {
            fail?.invoke(it)
        }, true)
    }


    var initialAddress: Address? = null
        private set
    var selectedAddress: Address? = null
        private set

    fun updateSelectedAddress(address: Address?) {

        synchronized(addressesLiveData) {
            selectedAddress = address
            val current = addressesLiveData.value
            val list = current?.list
            list?.forEach {
                // The flags are changed in place on the listed Address objects before the new
                // state is published.
                it.select = selectedAddress?.id == it.id
            }
            addressesLiveData.value = current?.copy(list = list)
        }
    }
    fun initAddress (address: Address?) {
        initialAddress = address
        selectedAddress = initialAddress
    }
}
