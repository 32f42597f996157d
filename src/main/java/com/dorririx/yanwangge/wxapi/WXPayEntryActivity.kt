/*
 * Handles WeChat's payment callback. Each incoming intent, whether the first or a repeat, goes to
 * the shared WeChat API handler, which calls onResp with the result. onResp publishes the result
 * through the app-wide view model and then closes the activity.
 */
package com.dorririx.yanwangge.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dorririx.yanwangge.app.AppViewModel
import com.peldevo.core.base.BaseApp
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat returns the result of a payment here; it goes on to the screen that paid through
 * AppViewModel.setWeChatPay.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Comes from the application's view model store, so it is the same instance any screen gets
     * from that store.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(BaseApp.app())[AppViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel.getWxApi().handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return this one.
        setIntent(intent)
        appViewModel.getWxApi().handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        appViewModel.setWeChatPay(resp)
        finish()
    }
}
