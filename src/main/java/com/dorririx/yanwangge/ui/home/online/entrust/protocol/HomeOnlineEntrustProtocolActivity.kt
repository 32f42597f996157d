/*
 * Shows an agreement page for one Entrust passed in the intent under "data", and loads the
 * agreement content into an embedded AgentWeb view. Confirming opens an agreement dialog whose
 * callback submits the entrust through the view model. On a non-null result, a confirm dialog
 * offers to open the order detail screen, and both of its buttons close this screen with an id
 * returned under "data". The web view's lifecycle follows the activity through onPause, onResume
 * and onDestroy.
 */
package com.dorririx.yanwangge.ui.home.online.entrust.protocol

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout

import com.just.agentweb.AgentWeb
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.reponse.Entrust
import com.dorririx.yanwangge.databinding.ActivityHomeOnlineEntrustProtocolBinding
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.dialog.DialogEntrustProtocol
import com.dorririx.yanwangge.ui.mine.entrust.order.detail.MineEntrustOrderDetailActivity

import popup.XPopupConfig

import app.util.clickNoRepeat
import app.util.finishWithResult
import app.util.putExtras
import app.util.setFinishOnClick

class HomeOnlineEntrustProtocolActivity: BaseActivity<HomeOnlineEntrustProtocolActivityViewModel, ActivityHomeOnlineEntrustProtocolBinding>() {

    /**
     * Created in initView and then read by the content observer and the lifecycle callbacks. Their
     * null-safe calls skip the work while it is still null.
     */
    var agentWeb: AgentWeb? = null

    private fun showProtocolDialog(view: View) {
        // Nothing happens without a stored entrust. afterInit closes the screen when the intent
        // carries none.
        viewModel.entrust?.let {
            XPopupConfig.Builder(activity)
                .setHasShadow(false)
                .setAutoDismiss(false)
                .applyTo(DialogEntrustProtocol(activity, it.orderName, appViewModel.user.value) {
                    // The agreement dialog's callback is the only path that submits the entrust.
                    entrustAuction()
                })
                .show()
        }
    }

    private fun entrustAuction() {
        viewModel.entrust?.let {
            // A null result shows no dialog, and the empty fail lambda leaves the user on this
            // screen with no message.
            viewModel.entrustAuction(Id(it.id), {result ->
                if (result != null) XPopupConfig.Builder(activity)
                    .setHasShadow(false)
                    .setAutoDismiss(false)
                    .applyTo(
                        DialogConfirm(
                            activity,
                            "委托成功",
                            "拍卖结果将实时推送给您，请留意推送消息。",
                            "我知道了",
                            "查看委托订单",
                            {
                                // The detail screen receives result.id from the server response.
                                // Then this screen finishes, handing an id back to its caller.
                                startActivity(
                                    Intent(
                                        this,
                                        MineEntrustOrderDetailActivity::class.java
                                    ).putExtras("data" to result.id)
                                )
                                finishWithResult("data" to it.id)
                            },
                            {
                                finishWithResult("data" to it.id)
                            }
                        )
                    )
                    .show()
            }, {})
        }
    }

    override fun getStatusBarColor(): Int = R.color.white

    override fun createObserver() {
        // Content 5 supplies the agreement page URL. A null value leaves the web view empty.
        observe(appViewModel.getContent(5)) {
            if (it != null) agentWeb?.urlLoader?.loadUrl(it.contentUrl)
        }
    }

    override fun afterInit() {
        // Without an Entrust under "data" the screen closes at once, because every action here
        // reads viewModel.entrust.
        val data = intent.getParcelableExtra<Entrust>("data")
        if (data != null) viewModel.setData(data)
        else finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.confirmTv.clickNoRepeat { showProtocolDialog(it) }
        // AgentWeb 初始化
        val web = AgentWeb.with(activity)
            .setAgentWebParent(binding.webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .closeIndicator()
            .createAgentWeb()
            .get()

        // ✅ 启用混合内容支持，允许同时加载 HTTP 和 HTTPS 内容
        web.agentWebSettings.webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // ✅ 启用硬件加速
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        agentWeb = web
    }

    /**
     * Each lifecycle override forwards the event to the web view before calling super. The call is
     * skipped if initView has not yet created agentWeb.
     */
    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

}
