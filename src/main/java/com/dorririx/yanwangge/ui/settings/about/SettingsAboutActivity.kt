/*
 * Shows the about screen: a version label, an update check and links to two content pages. Each
 * tap on update starts a fresh version request and compares the server version with the built-in
 * number 17, which matches the V1.7 label. The agreement and privacy taps fetch content through
 * the shared app view model and open it in WebActivity.
 */
package com.dorririx.yanwangge.ui.settings.about

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import helper.ResourceHelper
import helper.ToastUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivitySettingsAboutBinding
import com.dorririx.yanwangge.ui.dialog.DialogUpdate
import com.dorririx.yanwangge.ui.web.WebActivity
import app.util.clickNoRepeat
import app.util.putExtras
import app.util.setFinishOnClick
import popup.XPopupConfig
import state.ResultState

/**
 * 关于页面
 */
class SettingsAboutActivity : BaseActivity<SettingsAboutViewModel, ActivitySettingsAboutBinding>() {
    override fun getStatusBarColor() = R.color.white

    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.updateTv.clickNoRepeat { checkVersion(it) }
        binding.serviceTv.clickNoRepeat { openAgreement(it) }
        binding.privacyTv.clickNoRepeat { openPrivacyPolicy(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun afterInit() {
        super.afterInit()
        // Keep this label and the 17 used in checkVersion in step when the app version changes.
        binding.versionTv.text = ResourceHelper.getString(R.string.app_name) + " V1.7"
    }

    private fun checkVersion(view: View) {
        // Each click registers a new observer on a new request. Only Success is acted on, so
        // loading and error states show nothing here.
        observeLiveData(viewModel.version()) { state ->
            if (state is ResultState.Success) {
                // Version 18 opens the update dialog, while 17 or a null payload falls through to
                // the toast. With minVersion 17 the dialog has a shadow; with minVersion 18 it has
                // none.
                state.data?.takeIf { it.version > 17 }?.let {
                    XPopupConfig.Builder(this)
                        .setHasShadow(it.minVersion <= 17)
                        .applyTo(
                            DialogUpdate(this.activity,
                                it, exit = { })
                        ).show()
                } ?: ToastUtils.show("已是最新版本")
            }
        }
    }

    private fun openAgreement(view: View) {
        // Null content opens nothing; otherwise its contentUrl and title become the WebActivity
        // extras.
        observeLiveData(appViewModel.getContent(1)) { content ->
            content?.run {
                startActivity(
                    Intent(this@SettingsAboutActivity, WebActivity::class.java).putExtras(
                        "url" to contentUrl,
                        "title" to title
                    )
                )
            }
        }
    }

    private fun openPrivacyPolicy(view: View) {
        observeLiveData(appViewModel.getContent(2)) { content ->
            content?.run {
                startActivity(
                    Intent(this@SettingsAboutActivity, WebActivity::class.java).putExtras(
                        "url" to contentUrl,
                        "title" to title
                    )
                )
            }
        }
    }
}
