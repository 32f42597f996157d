/*
 * Runs the registration screen. It prefills the phone field from the launching intent and gives
 * both password fields a clear button and a show/hide toggle. It requests a verification code and
 * then counts down on the request button, and it turns the two agreement titles into links that
 * open web content. It also checks the form before passing a UserRegister to the view model. The
 * view model reports back through the success and failure lambdas passed to sendCode and register.
 * The activity's result carries the phone text under the key "phone", the same key afterInit reads
 * from the incoming intent.
 */
package com.dorririx.yanwangge.ui.user.register

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.util.clickNoRepeat
import app.util.disableView
import app.util.enableView
import app.util.finishWithResult
import app.util.putExtras
import app.util.setBackPressedOnClick
import app.util.setInvisible
import app.util.setVisible

import helper.FormValidator
import helper.ResourceHelper
import helper.ToastUtils
import helper.hideKeyboard

import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.form.UserRegister
import com.dorririx.yanwangge.databinding.ActivityUserRegisterBinding
import com.dorririx.yanwangge.ui.web.WebActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UserRegisterActivity : BaseActivity<UserRegisterActivityViewModel, ActivityUserRegisterBinding>() {

    override fun getStatusBarColor(): Int = R.color.white

    override fun initData() {
    }

    /**
     * If the launching intent has no "phone" extra, the field keeps its layout default.
     */
    override fun afterInit() {
        super.afterInit()
        intent.getStringExtra("phone")?.let {
            binding.phoneEt.setText(it)
        }
    }

    /**
     * Returns whatever is in the phone field, possibly empty, so the caller can restore it; back
     * press sends no "register" flag.
     */
    override fun onBackPressed() {
        finishWithResult("phone" to binding.phoneEt.text.toString())
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setBackPressedOnClick()

        // The icons show only when the field is focused and holds non-blank text; the text watcher
        // below keeps that rule while typing, so both listeners are needed.
        binding.passwordEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.passwordEt.text.toString().isNotBlank()) {
                binding.passwordDeleteIv.setVisible()
                binding.passwordOffIv.setVisible()
            } else {
                binding.passwordDeleteIv.setInvisible()
                binding.passwordOffIv.setInvisible()
            }
        }

        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the text, for example through the delete icon, arrives here with an
                // empty s and hides both icons.
                if (binding.passwordEt.isFocused && !s.isNullOrBlank()) {
                    binding.passwordDeleteIv.setVisible()
                    binding.passwordOffIv.setVisible()
                } else {
                    binding.passwordDeleteIv.setInvisible()
                    binding.passwordOffIv.setInvisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.passwordDeleteIv.clickNoRepeat {
            binding.passwordEt.setText("")
        }

        binding.passwordOffIv.clickNoRepeat {
            // Any method other than HideReturnsTransformationMethod counts as hidden, so the first
            // tap reveals the password and swaps the icon to password_on.
            if (binding.passwordEt.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordOffIv.setImageResource(R.mipmap.password_off)
            } else {
                binding.passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordOffIv.setImageResource(R.mipmap.password_on)
            }
            // Moves the cursor back to the end of the text after the transformation swap.
            binding.passwordEt.setSelection(binding.passwordEt.text.toString().length)
        }

        // The second password field repeats the same focus, watcher, clear and toggle rules, each
        // bound to its own views.
        binding.passwordAgainEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.passwordAgainEt.text.toString().isNotBlank()) {
                binding.passwordAgainDeleteIv.setVisible()
                binding.passwordAgainOffIv.setVisible()
            } else {
                binding.passwordAgainDeleteIv.setInvisible()
                binding.passwordAgainOffIv.setInvisible()
            }
        }

        binding.passwordAgainEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.passwordAgainEt.isFocused && !s.isNullOrBlank()) {
                    binding.passwordAgainDeleteIv.setVisible()
                    binding.passwordAgainOffIv.setVisible()
                } else {
                    binding.passwordAgainDeleteIv.setInvisible()
                    binding.passwordAgainOffIv.setInvisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.passwordAgainDeleteIv.clickNoRepeat {
            binding.passwordAgainEt.setText("")
        }

        binding.passwordAgainOffIv.clickNoRepeat {
            if (binding.passwordAgainEt.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.passwordAgainEt.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordAgainOffIv.setImageResource(R.mipmap.password_off)
            } else {
                binding.passwordAgainEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordAgainOffIv.setImageResource(R.mipmap.password_on)
            }
            binding.passwordAgainEt.setSelection(binding.passwordAgainEt.text.toString().length)
        }

        binding.getCodeTv.clickNoRepeat {
            val phone = binding.phoneEt.text.toString()

            when {
                phone.isBlank() -> ToastUtils.show("请先输入手机号")
                // Only the length is checked, so a 10-character entry is rejected but any 11
                // characters pass.
                phone.length != 11 -> ToastUtils.show("请输入正确的手机号")
                else -> {
                    // The button stays disabled while the request runs, so the code cannot be
                    // requested twice; only the two callbacks below re-enable it.
                    binding.getCodeTv.disableView()
                    viewModel.sendCode(Phone(phone), {
                        // 60 second countdown before the code can be requested again
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Shows 60, 59 … 1, one second each, so the button is re-enabled after
                            // roughly 60 seconds.
                            for (i in 60 downTo 1) {
                                if (!isActive) {
                                    break
                                } else {
                                    binding.getCodeTv.text = StringBuilder().append("重新发送(").append(i).append("s)").toString()
                                    delay(1000)
                                }
                            }
                            // Runs after the loop ends, including when the loop stops early on
                            // isActive, restoring the original label.
                            binding.getCodeTv.text = "获取验证码"
                            binding.getCodeTv.enableView()
                        }
                    }, {
                        // On failure there is no countdown, and the button can be used again at
                        // once.
                        binding.getCodeTv.enableView()
                    })
                }
            }
        }

        // LinkMovementMethod paints a tapped span with the highlight color, and a transparent
        // color hides that flash.
        binding.serviceTv.highlightColor = ResourceHelper.getColor(R.color.transparent)
        val agreementSpanText = SpannableStringBuilder().apply {
            append("《青禾园服务协议》和《隐私政策》")
        }
        // Draws the first title in red with no underline or shadow; NoCopySpan keeps the span out
        // of copies of the text.
        val serviceAgreementSpan = object : ClickableSpan(), NoCopySpan {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 设置字体颜色
                ds.color = ResourceHelper.getColor(R.color.red)
                // 去除下划线
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                // Content id 1 is requested here and id 2 for the privacy link; a null result
                // opens nothing.
                observeLiveData(appViewModel.getContent(1)) {
                    it?.let {
                        startActivity(Intent(this@UserRegisterActivity, WebActivity::class.java).putExtras(
                            "url" to it.contentUrl, "title" to it.title
                        ))
                    }
                }
            }
        }
        // Range 0 to 9 covers the first bracketed title, nine characters including both brackets;
        // the joining character at index 9 stays plain.
        agreementSpanText.setSpan(serviceAgreementSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacySpan = object : ClickableSpan(), NoCopySpan {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 设置字体颜色
                ds.color = ResourceHelper.getColor(R.color.red)
                // 去除下划线
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }

            override fun onClick(widget: View) {
                observeLiveData(appViewModel.getContent(2)) {
                    it?.let {
                        startActivity(Intent(this@UserRegisterActivity, WebActivity::class.java).putExtras(
                            "url" to it.contentUrl, "title" to it.title
                        ))
                    }
                }
            }
        }
        // Range 10 to 16 covers the six characters of the second bracketed title, ending at the
        // string's end.
        agreementSpanText.setSpan(privacySpan, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.serviceTv.text = agreementSpanText
        // Without this movement method the spans would draw but ignore taps.
        binding.serviceTv.movementMethod = LinkMovementMethod.getInstance()

        binding.submitBt.clickNoRepeat {
            hideKeyboard(it)
            val phone = binding.phoneEt.text.toString()
            // A blank invitation code becomes null rather than being parsed.
            val invitationCode = binding.invitationCodeEt.text.toString().takeIf { it.isNotBlank() }?.toLong()
            val code = binding.codeEt.text.toString()
            val password = binding.passwordEt.text.toString()
            val passwordAgain = binding.passwordAgainEt.text.toString()
            when {
                // The verification code is not checked here; only phone length and password match
                // decide whether register is called.
                phone.length != 11 -> ToastUtils.show("手机号码错误")
                password != passwordAgain -> ToastUtils.show("再次密码输入不一致")
                else -> {
                    viewModel.register(UserRegister(username = phone, password = password, authCode = code, inviteCode = invitationCode), {
                        // Reads the phone field again at success time and adds "register" to true
                        // so the caller can tell this result from a back press.
                        finishWithResult("phone" to binding.phoneEt.text.toString(), "register" to true)
                    }, {})
                }
            }
        }

        // Registers the phone, both password fields, the code field and the agree checkbox with
        // FormValidator, together with the submit button.
        FormValidator.with(this).addViews(binding.phoneEt, binding.passwordEt, binding.passwordAgainEt, binding.codeEt, binding.agreeCb).submitButton(binding.submitBt).bind()
    }
}
