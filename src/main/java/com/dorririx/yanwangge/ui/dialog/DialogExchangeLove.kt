/*
 * Center popup for converting contribution points into love points. It shows the exchange rate and
 * hands the integer amount the user types to callback. Cancel dismisses without calling back.
 */
package com.dorririx.yanwangge.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import helper.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dorririx.yanwangge.R
import app.util.onThrottledClick

/**
 * 描述:转化爱心值
 */
@SuppressLint("ViewConstructor")
class DialogExchangeLove(
    context: Context,
    private val contributeToLoveRate: String,
    val callback: (value: Int) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_exchange_love

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // The rate must have exactly two colon-separated parts. For example, "10:1" shows
        // 10个贡献值可兑换1个爱心值, and any other shape leaves the label as the layout defines it.
        contributeToLoveRate.split(":").takeIf { it.size == 2 }?.let { rate ->
            findViewById<TextView>(R.id.contribute_to_love_rate_tv).text =
                "${rate[0]}个贡献值可兑换${rate[1]}个爱心值"
        }
        findViewById<View>(R.id.cancel_tv).onThrottledClick(this::onCancelClick)
        findViewById<View>(R.id.confirm_tv).onThrottledClick(this::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Blank or non-integer input toasts and keeps the dialog open. Otherwise the trimmed text
        // goes to the callback as an Int.
        val value = findViewById<EditText>(R.id.value_et).text.toString().trim().toIntOrNull()
        if (value == null) {
            ToastUtils.show("请输入爱心值")
            return
        }
        // Zero and negative integers also reach callback unchecked.
        callback(value)
        dismiss()
    }
}
