/*
 * Screen for logging in with a phone number and a code sent to that number. initView wires the
 * clicks. The code button asks the view model to send a code and then runs a 60-second countdown.
 * The login button submits the phone and code, updates the app-wide user state and finishes with a
 * login result. Registration is started for a result so its phone number can be copied back. Back
 * presses, the password-login link and a completed registration all go through onBackPressed,
 * which hands the typed phone back to the caller.
 */
package com.dorririx.yanwangge.ui.user.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.form.UserLoginCode
import com.dorririx.yanwangge.databinding.ActivityUserLoginCodeBinding
import com.dorririx.yanwangge.ui.user.register.UserRegisterActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import helper.FormValidator
import helper.ResourceHelper
import helper.ToastUtils
import helper.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util.clickNoRepeat
import app.util.disableView
import app.util.enableView
import app.util.finishWithResult
import app.util.putExtras
import app.util.setBackPressedOnClick

class UserLoginCodeActivity :
    BaseActivity<UserLoginActivityViewModel, ActivityUserLoginCodeBinding>() {

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. Each result goes to onRegisterResult.
     */
    private val registerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRegisterResult(it) }

    /**
     * 注册按钮点击事件
     */
    private fun onRegisterClick(v: View?) {
        // Passes the current phone text to registration, even if it is empty, so the user need not
        // retype it.
        registerLauncher.launch(
                Intent(
                    this,
                    UserRegisterActivity::class.java
                ).putExtras(
                "phone" to binding.phoneEt.text.toString()
            )
        )
    }

    /**
     * 验证码点击事件
     */
    private fun onSendCodeClick(v: View?) {
        val phone = binding.phoneEt.text.toString()
        if (phone.isBlank()) {
            ToastUtils.show("请先输入手机号")
            return
        }
        // Only blankness and length are checked, so any 11-character input passes and a
        // 10-character number is rejected.
        if (phone.length != 11) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        // Disabled before the request so repeated taps cannot send twice. Success keeps it
        // disabled until the countdown ends, while failure re-enables it at once.
        binding.getCodeTv.disableView()
        viewModel.sendLoginCode(Phone(phone), {
            lifecycleScope.launch(Dispatchers.Main) {
                // Shows 60 down to 1, one second each, so the button stays locked for about 60
                // seconds. Because it runs in lifecycleScope, the loop stops when the activity is
                // destroyed.
                var time = 60
                while (isActive && time > 0) {
                    binding.getCodeTv.text = "重新发送($time"+"s)"
                    delay(1000)
                    time--
                }
                binding.getCodeTv.text = "获取验证码"
                binding.getCodeTv.enableView()
            }
        }, {
            binding.getCodeTv.enableView()
        })
    }

    /**
     * 登录按钮点击事件
     */
    private fun onLoginClick(v: View?) {
        hideKeyboard(v!!)
        val phone = binding.phoneEt.text.toString()
        val code = binding.codeEt.text.toString()

        // Only the phone length is checked here, not the code.
        if (phone.length != 11) {
            ToastUtils.show("请输入正确的手机号")
            return
        }

        // On success the returned user is stored in the app-wide view model, and the message count
        // and user are refreshed before finishing with login=true. The failure callback does
        // nothing.
        viewModel.loginWithCode(UserLoginCode(phone, code), {
            appViewModel.setUser(it)
            appViewModel.refreshMessageCount()
            appViewModel.refreshUser()
            finishWithResult("login" to true)
        }, {})
    }

    /**
     * 注册回调
     */
    private fun onRegisterResult(result: ActivityResult) {
        // Only RESULT_OK is handled. The phone extra replaces the field text, and the cursor moves
        // to the end only while the field has focus. A register flag of true also closes this
        // screen, passing the phone back.
        if (result.resultCode == RESULT_OK) {
            binding.phoneEt.setText(result.data?.getStringExtra("phone"))
            if (binding.phoneEt.hasFocus()) {
                binding.phoneEt.setSelection(binding.phoneEt.text.toString().length)
            }
            if (result.data?.getBooleanExtra("register", false) == true) {
                onBackPressed()
            }
        }
    }

    /**
     * 密码登录点击事件
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }

    override fun getStatusBarColor() = R.color.white

    override fun afterInit() {
        super.afterInit()
        // A missing extra leaves the phone field unchanged.
        intent.getStringExtra("phone")?.let {
            binding.phoneEt.setText(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setBackPressedOnClick()

        binding.registerTv.clickNoRepeat {
            onRegisterClick(it)
        }

        binding.getCodeTv.clickNoRepeat {
            onSendCodeClick(it)
        }

        // A transparent highlight hides the tint shown while a span is pressed.
        binding.serviceTv.highlightColor = ResourceHelper.getColor(R.color.transparent)

        val builder = SpannableStringBuilder()
        // Spans below use character offsets in this 16-character string. Offsets 0 to 9 cover the
        // first bracketed title with its brackets, 10 to 16 cover the second, and the joining
        // character at 9 stays unlinked.
        builder.append("《云水居服务协议》和《隐私政策》")

        builder.setSpan(object :
            ClickableSpan(),
            NoCopySpan {
            // Drawn red with no underline or shadow instead of the default link style.
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = ResourceHelper.getColor(R.color.red)
                textPaint.isUnderlineText = false
                textPaint.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                // Looks up content 1 and opens WebActivity with its url and title only when the
                // result is non-null.
                observeLiveData(appViewModel.getContent(1)) {
                    if (it != null) {
                        startActivity(
                                Intent(this@UserLoginCodeActivity, WebActivity::class.java).putExtras(
                                "url" to it.contentUrl,
                                "title" to it.title
                            )
                        )
                    }
                }
            }
        }, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(object :
            ClickableSpan(),
            NoCopySpan {
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = ResourceHelper.getColor(R.color.red)
                textPaint.isUnderlineText = false
                textPaint.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                // Same as the first span but with content 2.
                observeLiveData(appViewModel.getContent(2)) {
                    if (it != null) {
                        startActivity(
                                Intent(this@UserLoginCodeActivity, WebActivity::class.java).putExtras(
                                "url" to it.contentUrl,
                                "title" to it.title
                            )
                        )
                    }
                }
            }
        }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.serviceTv.text = builder
        // Without this movement method, taps would not reach the spans' onClick.
        binding.serviceTv.movementMethod = LinkMovementMethod.getInstance()

        binding.loginBt.clickNoRepeat {
            onLoginClick(it)
        }

        binding.passwordLoginTv.clickNoRepeat {
            onBackClick(it)
        }

        // Binds the phone, code and agreement checkbox, with loginBt as the submit button.
        FormValidator.with(this)
            .addViews(
                binding.phoneEt,
                binding.codeEt,
                binding.agreeCb
            )
            .submitButton(binding.loginBt)
            .bind()
    }

    override fun initData() {

    }

    /**
     * Replaces the default back behaviour and finishes with the current phone text, so the caller
     * can keep it.
     */
    override fun onBackPressed() {
        finishWithResult(
            "phone" to binding.phoneEt.text.toString()
        )
    }
}
