/*
 * Holds the address being edited as observable state, rebuilds the province/city/district picker
 * selection from it, and sends add or update requests through the shared request helper. Both save
 * calls set saved only on success, before passing the result on.
 */
package com.dorririx.yanwangge.ui.mine.address.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.dorririx.yanwangge.data.form.AddressEdit
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import viewmodel.BaseViewModel

class MineAddressEditActivityViewModel : BaseViewModel() {

    private val addressLiveData = MutableLiveData<Address>()

    val address: LiveData<Address>
        get() = addressLiveData

    /**
     * Null until setAddress parses a three-part region; callers may also assign it directly.
     */
    var region: Triple<ProvinceBean, CityBean, DistrictBean>? = null

    var saved: Boolean = false
        private set

    fun setAddress(address: Address) {
        addressLiveData.value = address
        // region is stored as "province,city,district"
        address.region.split(",").takeIf { it.size == 3 }?.let {
            region = Triple(
                ProvinceBean().apply {
                    this.id = address.provinceId.toString()
                    this.name = it[0]
                },
                CityBean().apply {
                    this.id = address.cityId.toString()
                    this.name = it[1]
                },
                DistrictBean().apply {
                    this.id = address.areaId.toString()
                    this.name = it[2]
                }
            )
        }
    }

    fun addAddress(addressEdit: AddressEdit, success: (Any?) -> Unit, fail: (AppException) -> Unit) {
        request({ Api.instance.service.addAddress(addressEdit) }, {
            // Set before success runs, so the callback already sees saved as true; a failed
            // request never sets it.
            saved = true
            success(it)
        }, { fail(it) }, true)
    }

    fun updateAddress(addressEdit: AddressEdit, success: (Any?) -> Unit, fail: (AppException) -> Unit) {
        request({ Api.instance.service.updateAddress(addressEdit) }, {
            saved = true
            success(it)
        }, { fail(it) }, true)
    }

}
