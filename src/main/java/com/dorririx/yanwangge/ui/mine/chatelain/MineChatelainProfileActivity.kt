/*
 * Shows a web page whose address comes from appViewModel content entry 8, with an apply button
 * below it. initView builds the AgentWeb inside binding.webView and stores it in mAgentWeb.
 * initData then loads the URL into it, and the lifecycle overrides forward to it. The button
 * checks certification and fetches the chatelain record. It then opens the status screen or the
 * application form and closes this screen.
 */
package com.dorririx.yanwangge.ui.mine.chatelain

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMineChatelainProfileBinding
import com.dorririx.yanwangge.ui.mine.chatelain.status.MineChatelainStatusActivity
import app.util.clickNoRepeat
import app.util.putExtras
import app.util.setFinishOnClick
import helper.ToastUtils

class MineChatelainProfileActivity :
    BaseActivity<MineChatelainActivityViewModel, ActivityMineChatelainProfileBinding>() {
    /**
     * Null until initView runs, so every later use goes through safe calls.
     */
    var mAgentWeb: AgentWeb? = null

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.backImage.setFinishOnClick()
        binding.applyButton.clickNoRepeat {
            onViewClick(it)
        }
        val web = AgentWeb.with(activity).setAgentWebParent(
            binding.webView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        ).closeIndicator().createAgentWeb().get()
        // Lets http resources load inside an https page, which WebView otherwise blocks.
        web.agentWebSettings.webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 2 equals View.LAYER_TYPE_HARDWARE, rendering the page in a hardware layer.
        binding.webView.setLayerType(2, null)
        mAgentWeb = web
    }

    override fun afterInit() {
    }


    override fun initData() {
        // A null content item leaves the page blank.
        observe(appViewModel.getContent(8)) {
            if (it != null) {
                mAgentWeb?.urlLoader?.loadUrl(it.contentUrl)
            }
        }
    }


    override fun onDestroy() {
        // The web view is released before the superclass tears the activity down.
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    private fun onViewClick(view: View) {
        // The chatelain lookup runs only inside the withCertification callback.
        appViewModel.withCertification(activity) {
            viewModel.getChatelain({
                if (it != null) {
                    startActivity(
                        Intent(
                            this,
                            MineChatelainStatusActivity::class.java
                        ).putExtras("data" to it)
                    )
                } else {
                    startActivity(
                        Intent(
                            this,
                            MineChatelainActivity::class.java
                        ).putExtras()
                    )
                }
                // Runs after either branch, so this screen is replaced rather than left in the
                // back stack.
                finish()
            }, {
                // On failure the user only sees a toast and stays on this page.
                ToastUtils.show("请求失败")
            })
        }


    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }
}
