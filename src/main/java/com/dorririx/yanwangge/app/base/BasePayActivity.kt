/*
 * Routes a payment by pay-way code to Alipay, WeChat Pay or UnionPay and reports each outcome to
 * subclasses through onPayFinished. Each channel first asks appViewModel for channel-specific
 * order data. Alipay and WeChat show a loading state before that request and clear it in both
 * callbacks. Alipay runs its blocking PayTask on an IO coroutine and returns to Main for the
 * result. WeChat sends a PayReq and learns the outcome later from a result flow collected in
 * onCreate.
 */
package com.dorririx.yanwangge.app.base

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import alipay.PayResult

import com.alipay.sdk.app.PayTask
import com.peldevo.core.utils.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.dorririx.yanwangge.data.form.PayFrom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import helper.ToastUtils

import viewmodel.BaseViewModel

/**
 * Centralizes Alipay, WeChat Pay and UnionPay interaction handling.
 */
abstract class BasePayActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * Codes 1, 2 and 3 select Alipay, WeChat and UnionPay. Any other value does nothing, so
     * onPayFinished is never called for it.
     */
    fun dispatchPay(payWay: Int, orderId: Long) {
        when (payWay) {
            1 -> payByAlipay(orderId)
            2 -> payByWeChat(orderId)
            3 -> payByUnionPay(orderId)
        }
    }

    fun payByAlipay(orderId: Long) {
        viewModel.loading.value = true to "正在支付"
        appViewModel.payALi(PayFrom(1, orderId), { orderInfo ->
            viewModel.loading.value = false to ""
            // A null orderInfo ends as a failure without starting PayTask.
            orderInfo?.let {
                lifecycleScope.launch(Dispatchers.IO) {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on
                    // Dispatchers.IO rather than the main thread.
                    val rawResult = PayTask(activity).payV2(it, true)
                    rawResult?.let { result ->
                        launch(Dispatchers.Main) {
                            val payResult = PayResult(result)
                            LogUtils.log("阿里云支付结果:$payResult")
                            // Alipay reports a successful payment with status 9000
                            if (payResult.resultStatus == "9000") {
                                ToastUtils.showSuccess("支付成功")
                                onPayFinished(true)
                            } else {
                                // Shows the SDK message when it is non-blank, otherwise a generic
                                // failure text.
                                ToastUtils.show(payResult.message?.takeIf { message -> message.isNotBlank() } ?: "支付失败")
                                onPayFinished(false)
                            }
                        }
                    } ?: runOnUiThread { onPayFinished(false) }
                }
            } ?: onPayFinished(false)
        }, { error ->
            viewModel.loading.value = false to ""
            ToastUtils.show(error.msg)
            onPayFinished(false)
        })
    }

    fun payByUnionPay(orderId: Long) {
        // Unlike the other channels, this sets no loading state. Only a null tn or an error
        // reports failure here; a non-null tn leads to no onPayFinished call in this method.
        appViewModel.payUP(PayFrom(3, orderId), { tn ->
            if (tn == null) onPayFinished(false)
        }, { onPayFinished(false) })
    }

    fun payByWeChat(orderId: Long) {
        viewModel.loading.value = true to "正在支付"
        appViewModel.payWeChat(PayFrom(2, orderId), { wechatBody ->
            viewModel.loading.value = false to ""
            // Copies each prepay field into PayReq; a null body reports failure. Success or
            // failure for a sent request arrives later through the flow collected in onCreate.
            wechatBody?.let {
                val req = PayReq()
                req.appId = it.appid
                req.partnerId = it.partnerid
                req.prepayId = it.prepayid
                req.packageValue = it.`package`
                req.nonceStr = it.noncestr
                req.timeStamp = it.timestamp
                req.sign = it.sign
                appViewModel.getWxApi().sendReq(req)
            } ?: onPayFinished(false)
        }, { error ->
            viewModel.loading.value = false to ""
            ToastUtils.show(error.msg)
            onPayFinished(false)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenStarted pauses collection while the activity is stopped, so WeChat results are
        // handled only once it is started again. ERR_OK means success; every other errCode is
        // reported as not completed.
        lifecycleScope.launchWhenStarted {
            appViewModel.getWxPayResults().collect { resp ->
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    runOnUiThread {
                        ToastUtils.show("支付成功")
                        onPayFinished(true)
                    }
                } else {
                    runOnUiThread {
                        ToastUtils.show("支付未完成")
                        onPayFinished(false)
                    }
                }
            }
        }
    }

    /**
     * Receives the outcome from each channel path above, with true only for confirmed success.
     */
    abstract fun onPayFinished(success: Boolean)
}
