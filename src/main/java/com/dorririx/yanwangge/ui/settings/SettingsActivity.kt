/*
 * Shows the account settings screen. It copies the shared user's nickname into the header and
 * opens the information, password, delete-account and about screens. On a confirmed logout it asks
 * the view model to log out, then clears the shared user and goes back to the password login
 * screen.
 */
package com.dorririx.yanwangge.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivitySettingsBinding
import com.dorririx.yanwangge.ui.settings.about.SettingsAboutActivity
import com.dorririx.yanwangge.ui.settings.delete.SettingsDeleteActivity
import com.dorririx.yanwangge.ui.settings.information.SettingsInformationActivity
import com.dorririx.yanwangge.ui.settings.password.SettingsPasswordActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import app.util.clickNoRepeat
import app.util.finishWithResult
import app.util.putExtras
import app.util.setFinishOnClick
import popup.XPopupConfig

/**
 * 设置页面
 */
class SettingsActivity : BaseActivity<SettingsActivityViewModel, ActivitySettingsBinding>() {
    override fun getStatusBarColor() = R.color.white

    override fun createObserver() {
        // A null user is skipped, so after logout the last nickname stays in phoneTv until the
        // activity finishes.
        observeLiveData(appViewModel.user) {
            it?.run {
                binding.phoneTv.text = nickname
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.modifyPersonalInformationLl.clickNoRepeat { openInformation(it) }
        binding.modifyLoginPasswordTv.clickNoRepeat { openPassword(it) }
        binding.deleteAccountTv.clickNoRepeat { openDelete(it) }
        binding.aboutTv.clickNoRepeat { openAbout(it) }
        binding.logoutBt.clickNoRepeat { onLogoutClick(it) }
    }

    private fun openInformation(view: View) {
        startActivity(Intent(this, SettingsInformationActivity::class.java).putExtras())
    }

    private fun openPassword(view: View) {
        startActivity(Intent(this, SettingsPasswordActivity::class.java).putExtras())
    }

    private fun openDelete(view: View) {
        startActivity(Intent(this, SettingsDeleteActivity::class.java).putExtras())
    }

    private fun openAbout(view: View) {
        startActivity(Intent(this, SettingsAboutActivity::class.java).putExtras())
    }

    private fun onLogoutClick(view: View) {
        // logout() is passed as the confirm action, so no request is sent unless the user confirms
        // in this dialog.
        XPopupConfig.Builder(this)
            .setHasShadow(false)
            .buildConfirmDefault("退出登录", "确认要退出当前账号吗？", "取消", "确认", { logout() }, null, false).show()
    }

    private fun logout() {
        // Local state is cleared only in the success callback; the empty failure callback adds no
        // handling of its own, so a failed request leaves the shared user set.
        viewModel.logout({
            appViewModel.setUser(null)
            startActivity(Intent(this, UserLoginPasswordActivity::class.java).putExtras())
            // Finishes this screen and hands back data=true to whoever started it, so settings
            // does not stay underneath the login screen.
            finishWithResult("data" to true)
        }, {})
    }

}
