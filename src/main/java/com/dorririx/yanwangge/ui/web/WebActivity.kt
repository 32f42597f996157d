/*
 * Shows a web page in a com.tencent.smtt.sdk WebView. The WebView is created in code, placed in
 * the layout's webView container and destroyed along with the screen.
 */
package com.dorririx.yanwangge.ui.web

import android.os.Bundle
import android.view.ViewGroup
import app.util.setFinishOnClick
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityWebBinding
import com.tencent.smtt.sdk.WebView
import viewmodel.BaseViewModel

/**
 * Shows the page at the "url" extra under the "title" extra; back closes it.
 */
class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {

    private lateinit var webView: WebView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleTv.text = intent.getStringExtra("title")
        binding.backIv.setFinishOnClick()
        // The WebView is built here rather than declared in XML, so the binding's webView only
        // serves as its parent.
        webView = WebView(this)
        binding.webView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.settings.javaScriptEnabled = true
        // Without a url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
