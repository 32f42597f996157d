package com.dorririx.yanwangge.ui.web

import android.os.Bundle
import app.util.setFinishOnClick
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityVideoWebBinding
import viewmodel.BaseViewModel

/**
 * Plays the page at the "url" extra (a video page) under the "title" extra; back closes it.
 */
class VideoWebActivity : BaseActivity<BaseViewModel, ActivityVideoWebBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleTv.text = intent.getStringExtra("title")
        binding.backIv.setFinishOnClick()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
