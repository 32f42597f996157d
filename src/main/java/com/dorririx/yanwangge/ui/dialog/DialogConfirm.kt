/*
 * Center confirmation popup whose title, message and both button labels come from the constructor.
 * Either button dismisses the popup after its handler runs. confirmCallback is required, while
 * cancelCallback defaults to null.
 */
package com.dorririx.yanwangge.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.dorririx.yanwangge.R
import app.util.onThrottledClick

/**
 * 描述:确认对话框
 */
@SuppressLint("ViewConstructor")
class DialogConfirm(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancel: String,
    private val confirm: String,
    private val confirmCallback: () -> Unit,
    private val cancelCallback: (() -> Unit)? = null,
) : CenterPopupView(context) {

    /**
     * The layout must contain the title_tv, content_tv, cancel_tv and confirm_tv views looked up
     * in onCreate.
     */
    override fun getImplLayoutId() = R.layout.dialog_confirm

    override fun onCreate() {
        findViewById<TextView>(R.id.title_tv).text = title
        findViewById<TextView>(R.id.content_tv).text = content
        findViewById<TextView>(R.id.cancel_tv).apply {
            text = cancel
            onThrottledClick(this@DialogConfirm::onCancelClick)
        }
        findViewById<TextView>(R.id.confirm_tv).apply {
            text = confirm
            onThrottledClick(this@DialogConfirm::onConfirmClick)
        }
    }

    private fun onCancelClick(view: View) {
        // With a null cancelCallback, cancel just dismisses; a given callback runs first.
        cancelCallback?.invoke()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmCallback()
        dismiss()
    }
}
