/*
 * Shows a web page inside an AgentWeb view and offers a phone button that opens the dialer.
 * initView builds the AgentWeb inside the webView container. createObserver then loads the URL
 * from the content returned for 6 into it. The activity's pause, resume and destroy callbacks are
 * passed on to AgentWeb's own lifecycle.
 */
package com.dorririx.yanwangge.ui.home.offline.entrust

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityHomeOfflineEntrustBinding
import app.util.clickNoRepeat
import app.util.setFinishOnClick
import viewmodel.BaseViewModel

class HomeOfflineEntrustActivity :
    BaseActivity<BaseViewModel, ActivityHomeOfflineEntrustBinding>() {

    /**
     * Stays null until initView creates it, so each later use goes through a safe call and does
     * nothing before then.
     */
    private var agentWeb: AgentWeb? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            backIv.setFinishOnClick()
            phoneTv.clickNoRepeat { onDialClick(it) }

            val web = AgentWeb.with(activity)
                .setAgentWebParent(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .get()
            // Lets the page load http resources while it is itself served over https.
            web.agentWebSettings.webSettings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            agentWeb = web
        }
    }

    override fun createObserver() {
        // Null content is ignored, and if agentWeb is not built yet the URL is simply not loaded.
        observe(appViewModel.getContent(6)) {
            it?.let { c ->
                agentWeb?.urlLoader?.loadUrl(c.contentUrl)
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    public override fun onDestroy() {
        // AgentWeb's lifecycle is handled before super, so the web view is torn down while the
        // activity is still valid.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    public override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    public override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    private fun onDialClick(v: View) {
        // The number is looked up on each tap. ACTION_DIAL only fills in the dialer and places no
        // call.
        observe(appViewModel.getConfig("OfflineEntrustMobile")) {
            it?.let { c ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${c.keyValue}")
                startActivity(intent)
            }
        }
    }
}
