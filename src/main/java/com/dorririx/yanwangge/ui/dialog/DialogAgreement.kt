/*
 * Center popup for the user agreement, with four clickable views wired in onCreate to the
 * constructor callbacks. The service and privacy links only invoke their callbacks and leave the
 * popup open. Cancel and confirm invoke theirs and then dismiss.
 */
package com.dorririx.yanwangge.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.dorririx.yanwangge.R
import app.util.onThrottledClick

/**
 * 描述:用户协议弹窗
 */
@SuppressLint("ViewConstructor")
class DialogAgreement(
    context: Context,
    private val serviceCallback: () -> Unit,
    private val privacyPolicyCallback: () -> Unit,
    private val cancelCallback: () -> Unit,
    private val confirmCallback: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_agreement

    override fun onCreate() {
        findViewById<View>(R.id.service_agreement_tv).onThrottledClick(this::onServiceClick)
        findViewById<View>(R.id.privacy_policy_tv).onThrottledClick(this::onPrivacyClick)
        findViewById<View>(R.id.cancel_tv).onThrottledClick(this::onCancelClick)
        findViewById<View>(R.id.confirm_tv).onThrottledClick(this::onConfirmClick)
    }

    private fun onServiceClick(view: View) {
        serviceCallback()
    }

    private fun onPrivacyClick(view: View) {
        privacyPolicyCallback()
    }

    /**
     * The callback runs before dismiss, so the caller acts while the popup is still showing.
     * Confirm keeps the same order.
     */
    private fun onCancelClick(view: View) {
        cancelCallback()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback()
        dismiss()
    }
}
