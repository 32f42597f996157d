/*
 * Password login screen: wires the phone and password fields, the password clear and visibility
 * icons, the clickable agreement text and the login button, then asks the view model to log in.
 * One shared result launcher opens the register, code-login and forgot-password screens. Each is
 * passed the typed phone, and each result either closes this screen or writes a phone back into
 * the field. A successful login stores the user in the app view model and refreshes its data
 * before finishing.
 */
package com.dorririx.yanwangge.ui.user.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import app.util.onThrottledClick
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setInvisible
import app.util.setVisible

import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.databinding.ActivityUserLoginPasswordBinding
import com.dorririx.yanwangge.ui.user.forgot.UserForgotPasswordActivity
import com.dorririx.yanwangge.ui.user.register.UserRegisterActivity
import com.dorririx.yanwangge.ui.web.WebActivity

import helper.FormValidator
import helper.ResourceHelper
import helper.ToastUtils
import helper.hideKeyboard

class UserLoginPasswordActivity : BaseActivity<UserLoginActivityViewModel, ActivityUserLoginPasswordBinding>() {

    private val scale = .8f
    private val duration = 300

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires; all three secondary screens report back through this one callback.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleLoginResult(it)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.registerTv.onThrottledClick { toRegister(it) }

        // The focus listener and the text watcher apply the same rule, so the icons match
        // whichever of focus or text changed last.
        binding.passwordEt.setOnFocusChangeListener { v, hasFocus -> onPasswordFocusChange(v, hasFocus) }
        binding.passwordEt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // While the field is focused, non-blank text shows the clear and visibility icons.
                if (binding.passwordEt.isFocused && !s.isNullOrBlank()) {
                    binding.passwordDeleteIv.setVisible()
                    binding.passwordOffIv.setVisible()
                } else {
                    binding.passwordDeleteIv.setInvisible()
                    binding.passwordOffIv.setInvisible()
                }
            }
        })
        binding.passwordDeleteIv.onThrottledClick { clearPassword(it) }
        binding.passwordOffIv.onThrottledClick { togglePasswordVisibility(it) }

        // A transparent highlight stops the tapped span from being painted with a colored
        // background.
        binding.serviceTv.highlightColor = ResourceHelper.getColor(R.color.transparent)
        binding.serviceTv.text = SpannableStringBuilder().apply {
            append("《云溪坊服务协议》和《隐私政策》")
            // Covers offsets 0 to 9, the first bracketed title including both brackets; the second
            // span starts at 10, after the joining character, and runs to the end at 16.
            setSpan(object : ClickableSpan(), NoCopySpan {

                override fun onClick(widget: View) {
                    // Each tap looks up the content with id 1 and opens it in WebActivity only
                    // when the result is non-null; a null result does nothing.
                    observeLiveData(appViewModel.getContent(1)) {
                        if (it != null) {
                            startActivity(Intent(this@UserLoginPasswordActivity, WebActivity::class.java).putExtras("url" to it.contentUrl, "title" to it.title))
                        }
                    }
                }

                // Draws the link in red with no underline or shadow, unlike the default link
                // style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourceHelper.getColor(R.color.red)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan(), NoCopySpan {

                override fun onClick(widget: View) {
                    // Same flow as the first span, but with content id 2.
                    observeLiveData(appViewModel.getContent(2)) {
                        if (it != null) {
                            startActivity(Intent(this@UserLoginPasswordActivity, WebActivity::class.java).putExtras("url" to it.contentUrl, "title" to it.title))
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourceHelper.getColor(R.color.red)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.serviceTv.movementMethod = LinkMovementMethod.getInstance()

        binding.loginBt.onThrottledClick { onLoginClick(it) }
        binding.codeLoginTv.onThrottledClick { toCodeLogin(it) }
        binding.forgotPasswordTv.onThrottledClick { toForgotPassword(it) }

        // The phone field, the password field, the agreement checkbox and the login button are
        // handed to FormValidator together.
        FormValidator.with(this)
            .addViews(
                binding.phoneEt,
                binding.passwordEt,
                binding.agreeCb
            )
            .submitButton(binding.loginBt)
            .bind()
    }

    private fun toRegister(view: View) {
        loginLauncher.launch(Intent(this, UserRegisterActivity::class.java).putExtras("phone" to binding.phoneEt.text.toString()))
    }

    private fun onPasswordFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && binding.passwordEt.text.toString().isNotBlank()) {
            binding.passwordDeleteIv.setVisible()
            binding.passwordOffIv.setVisible()
        } else {
            binding.passwordDeleteIv.setInvisible()
            binding.passwordOffIv.setInvisible()
        }
    }

    private fun clearPassword(view: View) {
        binding.passwordEt.setText("")
    }

    private fun togglePasswordVisibility(view: View) {
        // Only the plain-text singleton counts as visible; any other method, including the one the
        // field starts with, takes the else branch, so the first tap reveals the password.
        if (binding.passwordEt.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            binding.passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.passwordOffIv.setImageResource(R.mipmap.password_off)
        } else {
            binding.passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.passwordOffIv.setImageResource(R.mipmap.password_on)
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        binding.passwordEt.setSelection(binding.passwordEt.text.toString().length)
    }

    private fun onLoginClick(view: View) {
        hideKeyboard(view)
        val phone = binding.phoneEt.text.toString()
        val password = binding.passwordEt.text.toString()
        // Only the length is checked: "1380013800" (10 characters) is rejected here, but any 11
        // characters, digits or not, go on to the view model.
        if (phone.length != 11) {
            ToastUtils.show("手机号码错误")
            return
        }
        // On success the user is stored before the message count and the profile are refreshed,
        // and the screen closes only after that.
        viewModel.loginWithPassword(UserLoginPassword(phone, password), {
            // 登录成功回调
            appViewModel.setUser(it)
            appViewModel.refreshMessageCount()
            appViewModel.refreshUser()
            finish()
        }, {})

    }

    private fun toCodeLogin(view: View) {
        loginLauncher.launch(Intent(this, UserLoginCodeActivity::class.java).putExtras("phone" to binding.phoneEt.text.toString()))
    }

    private fun toForgotPassword(view: View) {
        loginLauncher.launch(Intent(this, UserForgotPasswordActivity::class.java).putExtras("phone" to binding.phoneEt.text.toString()))
    }

    private fun handleLoginResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // A true "login" extra means the child screen has already logged the user in, so this
            // screen closes too.
            if (result.data?.getBooleanExtra("login", false) == true) {
                finish()
            } else {
                // A result with no data or no "phone" extra passes null here, which empties the
                // phone field.
                binding.phoneEt.setText(result.data?.getStringExtra("phone"))
                // The cursor is moved to the end only if the field has focus; otherwise the
                // selection is left alone.
                if (binding.phoneEt.hasFocus()) {
                    binding.phoneEt.setSelection(binding.phoneEt.text.toString().length)
                }
            }
        }
    }

    override fun createObserver() {

    }

    override fun getStatusBarColor(): Int = R.color.white

    override fun afterInit() {
        super.afterInit()
    }
}
