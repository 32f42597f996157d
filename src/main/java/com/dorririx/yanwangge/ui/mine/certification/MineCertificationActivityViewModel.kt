/*
 * Holds the certification application form as LiveData and submits it to the server. Each setter
 * replaces the stored form with a copy that differs in one field, so observers of
 * getCertificationApply receive a new object on every change. loadCertificationImages passes a
 * Certification's two photo URLs through those setters.
 */
package com.dorririx.yanwangge.ui.mine.certification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Certification
import viewmodel.BaseViewModel

class MineCertificationActivityViewModel : BaseViewModel() {

    /**
     * 申请表
     */
    val applyLiveData = MutableLiveData(CertificationApply())

    /**
     * 加在认证图片
     */
    fun loadCertificationImages(it: Certification) {
        setCardPositiveUrl(it.cardPositiveUrl)
        setCardBackUrl(it.cardBackUrl)
    }

    /**
     * 实名认证
     */
    fun submitCertification(
        apply: CertificationApply,
        success: (Any?) -> Unit,
        fail: (AppException) -> Unit
    ) {
        // request runs the Api call with a loading indicator and passes the outcome to success or
        // fail.
        request(
            { Api.service.applyCertification(apply) },
            success = success,
            fail = fail,
            showLoading = true
        )
    }

    /**
     * Returns the same object as applyLiveData, typed as read-only for observers.
     */
    fun getCertificationApply(): LiveData<CertificationApply> = applyLiveData

    //<editor-fold desc="认证表单">
    fun setCardBackUrl(cardBackUrl: String) {
        // copy keeps every other form field unchanged. Assigning value must happen on the main
        // thread.
        applyLiveData.value = applyLiveData.value?.copy(cardBackUrl = cardBackUrl)
    }

    fun setCardPositiveUrl(cardPositiveUrl: String) {
        applyLiveData.value = applyLiveData.value?.copy(cardPositiveUrl = cardPositiveUrl)
    }
    //</editor-fold><!-- 认证表单 -->
}
