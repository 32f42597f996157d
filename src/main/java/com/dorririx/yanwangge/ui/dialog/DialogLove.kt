/*
 * Center popup that only displays a love-point value, formatted by formatDecimal and followed by
 * 爱心值, until the close view dismisses it.
 */
package com.dorririx.yanwangge.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dorririx.yanwangge.R
import app.util.formatDecimal
import app.util.onThrottledClick

/**
 * 描述:爱心值弹窗
 */
@SuppressLint("ViewConstructor")
class DialogLove(context: Context, private val value: Double) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_love

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        findViewById<View>(R.id.close_tv).onThrottledClick(this::onCloseClick)
        // The value is fixed at construction, and nothing updates it while the popup is shown.
        findViewById<TextView>(R.id.love_value_tv).text = "${value.formatDecimal()}爱心值"
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
