/*
 * Centered popup that shows the given title, content and confirm-button text, and on confirm runs
 * the optional callback before closing.
 */
package com.dorririx.yanwangge.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.onThrottledClick
import com.lxj.xpopup.core.CenterPopupView
import com.dorririx.yanwangge.R

@SuppressLint("ViewConstructor")
class DialogTips(
    context: Context,
    private val title: String,
    private val content: String,
    private val confirm: String,
    private val callback: (() -> Unit)? = null
) : CenterPopupView(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        val titleTv = findViewById<TextView>(R.id.title_tv)
        titleTv.text = title
        val contentTv = findViewById<TextView>(R.id.content_tv)
        contentTv.text = content
        val confirmTv = findViewById<TextView>(R.id.confirm_tv)
        confirmTv.text = confirm
        confirmTv.onThrottledClick { onConfirmClick(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tips
    }

    /**
     * With a null callback the tap only dismisses; otherwise the callback runs first, while the
     * popup is still showing.
     */
    private fun onConfirmClick(view: View) {
        callback?.invoke()
        dismiss()
    }
}
