/*
 * Base screen that pairs a view model with a view binding and the shared AppViewModel. On creation
 * it locks portrait orientation and, unless a subclass opts out, makes the status bar transparent
 * with dark icons. While resumed it registers a login-expired callback on AppViewModel and clears
 * it on pause. This way only the foreground screen reacts to an expiry, clearing the user and
 * offering a route to password login.
 */
package com.dorririx.yanwangge.app.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.peldevo.core.base.activity.BaseVmVbActivity
import com.peldevo.core.utils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.AppViewModel
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import popup.XPopupConfig
import statusbar.StatusBarUtils
import app.util.hideSoftInputOnClick
import app.util.putExtras
import viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, AppViewModel,VB>() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //强制当前界面为竖屏
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.root.hideSoftInputOnClick()

        if (isImmersionEnabled()) {
            ImmersionBar.with(this, false).apply {
                StatusBarUtils.makeTransparent(this@BaseActivity)
                statusBarColor(getStatusBarColor())
                statusBarDarkFont(true, 0.2f)
                init()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the callback on pause keeps a paused activity from handling an expiry; the next
        // resumed screen registers its own.
        appViewModel.setLoginExpiredCallback(null)
    }

    override fun onResume() {
        super.onResume()
        appViewModel.setLoginExpiredCallback{
            LogUtils.info("登录过期")
            // The null check makes repeated expiry signals act once: the first clears the user,
            // and later ones find it null and do nothing.
            if (appViewModel.user.value != null) {
                appViewModel.setUser(null)
                LogUtils.info("登录过期 退出")
                // runOnUiThread keeps the dialog on the main thread, whichever thread invokes the
                // callback.
                runOnUiThread {
                    showExpiredDialog(this)
                }
            }
        }
    }

    /**
     * Subclasses override this to pick the status bar color resource; it is read only when
     * immersion is enabled.
     */
    open fun getStatusBarColor() = R.color.colorAccent

    open fun isImmersionEnabled(): Boolean {
        return true;
    }

    companion object {

        private fun showExpiredDialog(activity: BaseActivity<*, *>) {
            XPopupConfig.Builder(activity)
                .setHasShadow(false)
                .setAutoDismiss(false)
                .applyTo(
                    DialogConfirm(
                        context = activity.activity,
                        title = "温馨提示",
                        content = "您的登录已过期，请重新登录",
                        cancel = "取消",
                        confirm = "确定",
                        {
                            // Confirming only starts the login screen; this activity is not
                            // finished and stays in the back stack.
                            activity.startActivity(
                                Intent(
                                    activity,
                                    UserLoginPasswordActivity::class.java
                                ).putExtras()
                            )
                        }
                    )
                ).show()
        }
    }
}
