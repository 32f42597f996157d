/*
 * Chooses the first screen on launch. If UserSession reports a first launch, it shows an agreement
 * dialog that tapping outside cannot close, and returns early so it does not navigate. The
 * dialog's service and privacy callbacks each fetch a content list, type 1 or 2, and open its
 * first entry in WebActivity. Cancel finishes the activity, and confirm clears the first-launch
 * flag and moves on. Otherwise it goes straight to MainActivity.
 */
package com.dorririx.yanwangge.ui.launcher

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.putExtras
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.ui.dialog.DialogAgreement
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import kotlinx.coroutines.launch
import popup.XPopupConfig
import session.UserSession

class SplashActivity : AppCompatActivity() {

    fun init() {
        if (UserSession.isFirstLaunch()) {
            XPopupConfig.Builder(this)
                .setHasShadow(false)
                //点击弹窗外面是否消失
                .setAutoDismiss(false)
                .applyTo(DialogAgreement(this,
                    serviceCallback = {
                        lifecycleScope.launch {
                            // runCatching turns a thrown network error into null, so a failed
                            // request, an unsuccessful response or an empty list all open nothing.
                            val response = runCatching { Api.instance.service.getContentList(1) }.getOrNull()
                            if (response?.isSuccess == true) {
                                response.data?.list?.firstOrNull()?.let {
                                    startActivity(
                                        Intent(this@SplashActivity, WebActivity::class.java)
                                            .putExtras("url" to it.contentUrl, "title" to it.title)
                                    )
                                }
                            }
                        }
                    },
                    privacyPolicyCallback = {
                        lifecycleScope.launch {
                            // The privacy link uses the same flow as the service link, but
                            // requests content type 2.
                            val response = runCatching { Api.instance.service.getContentList(2) }.getOrNull()
                            if (response?.isSuccess == true) {
                                response.data?.list?.firstOrNull()?.let {
                                    startActivity(
                                        Intent(this@SplashActivity, WebActivity::class.java)
                                            .putExtras("url" to it.contentUrl, "title" to it.title)
                                    )
                                }
                            }
                        }
                    },
                    cancelCallback = {
                        finish()
                    },
                    confirmCallback = {
                        UserSession.setFirstLaunch(false)
                        navigateToMain()
                    }
                ))
                .show()
            // Without this return, MainActivity would open while the dialog is still showing. On
            // first launch, confirm is the only way to reach it.
            return
        }
        navigateToMain()
    }

    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing the splash screen means Back from MainActivity does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
