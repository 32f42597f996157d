/*
 * Entry screen that decides where the app goes on launch. An exit extra on the starting intent
 * closes it at once. Otherwise, while the agreement is pending, it shows its layout and an
 * agreement dialog; after confirmation, or straight away when nothing is pending, it opens Main
 * for a stored user or the password login screen. Both screens are started through the result
 * launcher, whose callback either finishes this activity or runs the user check again. The
 * launcher therefore stays beneath those screens until one returns exit=true or no user is stored.
 */
package com.dorririx.yanwangge.ui.launcher

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.ui.dialog.DialogAgreement
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import kotlinx.coroutines.launch
import session.UserSession
import app.util.putExtras
import popup.XPopupConfig

class LauncherActivity : AppCompatActivity() {

    /**
     * When a screen started from here returns RESULT_OK with exit=true, the launcher also
     * finishes. Otherwise (the login screen finishes without a result) a stored user opens Main,
     * and none leaves the app.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.getBooleanExtra("exit", false) == true) {
                    finish()
                    return@registerForActivityResult
                }
            }
            if (UserSession.getUser() != null) checkLoginAndNavigate() else finish()
        }


    /**
     * The user is read here and again in the launcher callback, so a login screen that stores a
     * user and then finishes leads to Main on return.
     */
    private fun checkLoginAndNavigate() {
        if(UserSession.getUser() != null){
            launcher.launch(Intent(this,MainActivity::class.java))
        }else{
            launcher.launch(Intent(this, UserLoginPasswordActivity::class.java))
        }

    }

    private fun init() {
        // When isAgreementPending() is true, the layout and the agreement dialog are shown first, and
        // navigation waits for a dialog button. Otherwise navigation happens immediately.
        if (UserSession.isAgreementPending()){
            setContentView(R.layout.activity_laucher)
            XPopupConfig.Builder(this)
                .setHasShadow(false)
                .setAutoDismiss(false)
                .applyTo(DialogAgreement(
                    this,
                    serviceCallback = {
                        lifecycleScope.launch {
                            // The service callback requests content list 1 and the privacy
                            // callback requests list 2, and only the first item is opened. An
                            // exception, a response that is not successful or an empty list opens
                            // nothing.
                            runCatching { Api.instance.service.getContentList(1) }.onSuccess {
                                if (it.isSuccess) {
                                    it.data?.list?.firstOrNull()?.let {
                                        // Opened with startActivity rather than the launcher, so
                                        // coming back from the web page does not run the
                                        // navigation callback.
                                        startActivity(
                                            Intent(this@LauncherActivity, WebActivity::class.java).putExtras(
                                                "url" to it.contentUrl,
                                                "title" to it.title
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }, privacyPolicyCallback = {
                        lifecycleScope.launch {
                            runCatching { Api.instance.service.getContentList(2) }.onSuccess {
                                if (it.isSuccess) {
                                    it.data?.list?.firstOrNull()?.let {
                                        startActivity(
                                            Intent(this@LauncherActivity, WebActivity::class.java).putExtras(
                                                "url" to it.contentUrl,
                                                "title" to it.title
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }, cancelCallback = {
                        finish()
                    }, confirmCallback = {
                        UserSession.setAgreementPending(false)
                        checkLoginAndNavigate()
                    }
                ))
                .show()
        }else{
            // No layout is set on this path; the activity moves straight on to Main or login.
            checkLoginAndNavigate()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent carrying exit=true closes the launcher before any layout or navigation, so a
        // caller can end it without showing anything.
        if (intent.getBooleanExtra("exit", false)) {
            finish()
        } else {
            init()
        }
    }
}
