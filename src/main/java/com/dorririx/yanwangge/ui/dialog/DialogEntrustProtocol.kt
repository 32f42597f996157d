/*
 * Center popup asking the user to confirm an entrustment. It shows a name and the payee bank
 * details taken from a User. Cancel only dismisses, while confirm runs the callback and then
 * dismisses.
 */
package com.dorririx.yanwangge.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.User
import app.util.onThrottledClick

/**
 * 描述:委托协议确认弹窗
 */
@SuppressLint("ViewConstructor")
class DialogEntrustProtocol(
    context: Context,
    private val name: String,
    private val user: User?,
    private val confirm: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_entrust_protocol

    override fun onCreate() {
        findViewById<TextView>(R.id.name_tv).text = name
        // With a null user, each safe call yields null and the TextView shows empty text, so all
        // four bank fields are blank.
        findViewById<TextView>(R.id.bank_card_account_name_tv)
            .text = user?.bankCardAccountName
        findViewById<TextView>(R.id.bank_no_tv).text = user?.bankNo
        findViewById<TextView>(R.id.bank_name_tv).text = user?.bankName
        findViewById<TextView>(R.id.bank_branch_tv).text = user?.bankBranch
        findViewById<View>(R.id.cancel_tv).onThrottledClick(this::onCancelClick)
        findViewById<View>(R.id.confirm_tv).onThrottledClick(this::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirm()
        dismiss()
    }
}
