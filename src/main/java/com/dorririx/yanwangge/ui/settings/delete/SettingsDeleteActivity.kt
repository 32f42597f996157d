/*
 * Lets the signed-in user delete their account after confirming with an SMS code. The phone number
 * comes from the shared user held by appViewModel. Requesting a code goes through the view model
 * and drives a countdown on the button. Deleting needs a non-blank code, then a confirmation
 * dialog, then the view model call. On success, a tips dialog clears the user and closes the
 * screen.
 */
package com.dorririx.yanwangge.ui.settings.delete

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import helper.ToastUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.databinding.ActivitySettingsDeleteBinding
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.dialog.DialogTips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util.clickNoRepeat
import app.util.disableView
import app.util.enableView
import app.util.setFinishOnClick
import popup.XPopupConfig

class SettingsDeleteActivity :
    BaseActivity<SettingsDeleteActivityViewModel, ActivitySettingsDeleteBinding>() {

    companion object {

    }

    override fun getStatusBarColor() = R.color.white

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.getCodeTv.clickNoRepeat {
            // The username is used as the phone number for the code request, so a missing user or
            // username stops here with a toast.
            val user = appViewModel.user.value
            val username = user?.username
            if (username != null) {
                // Disabled before the request so repeated taps cannot send more codes; the success
                // path re-enables it after the countdown, the failure path immediately.
                binding.getCodeTv.disableView()
                viewModel.getCode(Phone(username), {
                    // 60 秒倒计时结束后恢复获取验证码按钮
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Counts 60, 59, ... 1, one second each, so the button is locked for about
                        // a minute. Cancelling the scope interrupts the delay and skips the reset
                        // below.
                        var second = 60
                        while (isActive && second > 0) {
                            binding.getCodeTv.text = "重新发送(${second}s)"
                            delay(1000)
                            second--
                        }
                        binding.getCodeTv.text = "获取验证码"
                        binding.getCodeTv.enableView()
                    }
                }, {
                    // A failed request skips the countdown so the user can retry at once.
                    binding.getCodeTv.enableView()
                })
            } else {
                ToastUtils.show("未获取到手机号码")
            }
        }

        binding.deleteBt.clickNoRepeat {
            // Trimmed first, so input made only of spaces is rejected as blank.
            val code = binding.codeEt.text.toString().trim()
            if (code.isBlank()) {
                ToastUtils.show("请输入短信验证码")
                return@clickNoRepeat
            }
            XPopupConfig.Builder(this)
                .setHasShadow(false)
                .setAutoDismiss(false)
                .applyTo(
                    DialogConfirm(activity, "系统提示", "确认删除账户吗？删除后将无法找回", "取消", "确认", {
                        viewModel.deleteUser(code, {
                            XPopupConfig.Builder(this)
                                .setHasShadow(false)
                                .setAutoDismiss(false)
                                .applyTo(
                                    DialogTips(
                                        activity, "删除成功",
                                        "您的账号信息已删除。\n如需使用云帆，请重新注册。", "我知道了", {
                                            // Clears the shared user before closing, so app-level
                                            // state no longer holds the deleted account.
                                            appViewModel.setUser(null)
                                            finish()
                                        })
                                ).show()
                        }, {

                        })
                    })
                ).show()

        }
    }
}
