/*
 * Holds an order detail and an editable list of payment-certificate image URLs, and submits a
 * certificate update through the API. showDetail seeds both values with postValue, so they appear
 * only after a main-thread dispatch; addImage and removeImage then set the list directly and must
 * run on the main thread. payCertification hands its callbacks straight to request.
 */
package com.dorririx.yanwangge.ui.mine.auction.order.certificate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.PayCertification
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.AuctionOrderDetail

class MineAuctionOrderCertificateActivityViewModel : BaseViewModel() {

    private val detail = MutableLiveData<AuctionOrderDetail>()

    private val images = MutableLiveData<List<String>>()

    fun removeImage(image: String) {
        // If the list was never set, the value stays null. Each matching entry is removed,
        // duplicates included.
        this.images.value = this.images.value?.filter { it != image }
    }

    fun showDetail(data: AuctionOrderDetail) {
        this.detail.postValue(data)
        // Splits the stored comma-joined string and drops blank pieces, e.g. "a.png,,b.png" gives
        // two entries; a null URL posts a null list.
        this.images.postValue(data.payCertificationUrl?.split(",")?.filter { !it.isBlank() })
    }

    fun addImage(image: String) {
        // Builds a new list rather than mutating the current one, so observers receive a fresh
        // value; a null list starts empty.
        val list = mutableListOf<String>()
        images.value?.let { list.addAll(it) }
        list.add(image)
        images.value = list
    }

    fun getDetail(): LiveData<AuctionOrderDetail> = detail

    fun getImages(): LiveData<List<String>> = images

    fun payCertification(certification: PayCertification, success: (data: Any) -> Unit, fail: (exception: AppException) -> Unit) {
        request({
            Api.instance.service.updatePayCertification(certification)
        }, success, fail, true)
    }
}
