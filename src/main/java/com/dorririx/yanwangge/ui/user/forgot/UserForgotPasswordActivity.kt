/*
 * Drives a forgot-password screen: the user enters a phone number, requests a verification code,
 * types a new password twice and submits a reset through the view model. initView wires each view
 * to a private handler that takes the activity explicitly and works on its binding. Both password
 * fields follow the same pattern: clear and show/hide icons appear only while the field is focused
 * and holds non-blank text. Requesting a code disables the button and, on success, runs a
 * 60-second countdown in lifecycleScope before enabling it again. A phone number passed in the
 * intent pre-fills the field, and leaving the screen returns the current phone text as a result.
 */
package com.dorririx.yanwangge.ui.user.forgot

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import helper.FormValidator
import helper.ToastUtils
import helper.hideKeyboard
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.PasswordReset
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.databinding.ActivityUserForgotPasswordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util.clickNoRepeat
import app.util.disableView
import app.util.enableView
import app.util.finishWithResult
import app.util.setBackPressedOnClick
import app.util.setInvisible
import app.util.setVisible

class UserForgotPasswordActivity :
    BaseActivity<UserForgotPasswordActivityViewModel, ActivityUserForgotPasswordBinding>() {

    /**
     * Icons show only when the field gains focus with non-blank text, so whitespace-only input
     * counts as empty. Losing focus hides them even if text remains.
     */
    private fun onPasswordFocusChange(activity: UserForgotPasswordActivity, view: View, hasFocus: Boolean) {
        if (hasFocus && !activity.binding.passwordEt.text.toString().isBlank()) {
            activity.binding.passwordDeleteIv.setVisible()
            activity.binding.passwordOffIv.setVisible()
        } else {
            activity.binding.passwordDeleteIv.setInvisible()
            activity.binding.passwordOffIv.setInvisible()
        }
    }

    private fun clearPassword(activity: UserForgotPasswordActivity, view: View) {
        // Setting empty text fires the TextWatcher added in initView, which then hides both icons
        // because the text is now blank.
        activity.binding.passwordEt.setText("")
    }

    private fun togglePasswordVisibility(activity: UserForgotPasswordActivity, view: View) {
        // Compares against the shared singleton instance. Any other transformation method, such as
        // the password one or none, falls to the else branch, so the first tap reveals the text.
        if (activity.binding.passwordEt.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            activity.binding.passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
            activity.binding.passwordOffIv.setImageResource(R.mipmap.password_off)
        } else {
            activity.binding.passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            activity.binding.passwordOffIv.setImageResource(R.mipmap.password_on)
        }
        // Moves the cursor back to the end after the transformation change, so further typing
        // appends.
        activity.binding.passwordEt.setSelection(activity.binding.passwordEt.text.toString().length)
    }

    /**
     * Same rule as onPasswordFocusChange, applied to the confirmation field and its own icons.
     */
    private fun onPasswordAgainFocusChange(activity: UserForgotPasswordActivity, view: View, hasFocus: Boolean) {
        if (hasFocus && !activity.binding.passwordAgainEt.text.toString().isBlank()) {
            activity.binding.passwordAgainDeleteIv.setVisible()
            activity.binding.passwordAgainOffIv.setVisible()
        } else {
            activity.binding.passwordAgainDeleteIv.setInvisible()
            activity.binding.passwordAgainOffIv.setInvisible()
        }
    }

    private fun clearPasswordAgain(activity: UserForgotPasswordActivity, view: View) {
        activity.binding.passwordAgainEt.setText("")
    }

    private fun togglePasswordAgainVisibility(activity: UserForgotPasswordActivity, view: View) {
        // Mirrors togglePasswordVisibility for the confirmation field, with the same singleton
        // comparison.
        if (activity.binding.passwordAgainEt.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            activity.binding.passwordAgainEt.transformationMethod = PasswordTransformationMethod.getInstance()
            activity.binding.passwordAgainOffIv.setImageResource(R.mipmap.password_off)
        } else {
            activity.binding.passwordAgainEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            activity.binding.passwordAgainOffIv.setImageResource(R.mipmap.password_on)
        }
        activity.binding.passwordAgainEt.setSelection(activity.binding.passwordAgainEt.text.toString().length)
    }

    private fun requestVerifyCode(activity: UserForgotPasswordActivity, view: View) {
        val phone = activity.binding.phoneEt.text.toString()
        // A blank number returns silently. Any other length than 11 shows a toast; for example, a
        // 10-character entry is rejected. Only the length is checked, not whether the characters
        // are digits.
        if (phone.isBlank()) return
        if (phone.length != 11) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        // Disabled before the request so taps during it cannot send again. The failure callback
        // re-enables it at once.
        activity.binding.getCodeTv.disableView()
        activity.viewModel.sendForgotCode(Phone(phone), { _ ->
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // 60 second countdown before the code can be requested again
                var seconds = 60
                // isActive, together with delay as a cancellation point, stops the loop when
                // lifecycleScope is cancelled with the activity. Starting at 60, the label reads
                // 60s down to 1s, about a minute in total, before it resets.
                while (isActive && seconds > 0) {
                    activity.binding.getCodeTv.text = "重新发送(${seconds}s)"
                    delay(1000)
                    seconds--
                }
                activity.binding.getCodeTv.text = "获取验证码"
                activity.binding.getCodeTv.enableView()
            }
        }, { _ ->
            activity.binding.getCodeTv.enableView()
        })
    }

    /**
     * Only the phone length and password equality are checked here. For example, "abc" and "abd"
     * produce a toast and no request, and the code is passed on unchecked.
     */
    private fun submitReset(activity: UserForgotPasswordActivity, view: View) {
        hideKeyboard(view)
        val phone = activity.binding.phoneEt.text.toString()
        val code = activity.binding.codeEt.text.toString()
        val password = activity.binding.passwordEt.text.toString()
        val passwordAgain = activity.binding.passwordAgainEt.text.toString()
        if (phone.length != 11) {
            ToastUtils.show("手机号码错误")
            return
        }
        if (password != passwordAgain) {
            ToastUtils.show("再次密码输入不一致")
            return
        }

        // On success this calls the overridden onBackPressed, so the screen finishes and hands the
        // phone back. Nothing is done here on failure.
        activity.viewModel.resetPassword(PasswordReset(phone, password, code), { _ ->
            activity.onBackPressed()
        }, { _ ->
        })
    }

    override fun afterInit() {
        super.afterInit()
        // Uses the same "phone" key that onBackPressed puts in its result.
        val phone = intent.getStringExtra("phone")
        if (phone != null) {
            binding.phoneEt.setText(phone)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setBackPressedOnClick()

        // 密码输入框交互
        binding.passwordEt.setOnFocusChangeListener { view, hasFocus ->
            onPasswordFocusChange(this, view, hasFocus)
        }
        // Covers changes while the field keeps focus, which the focus listener misses. Typing the
        // first character shows the icons, and deleting the last one hides them.
        binding.passwordEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.passwordEt.isFocused && !s.isNullOrBlank()) {
                    binding.passwordDeleteIv.setVisible()
                    binding.passwordOffIv.setVisible()
                } else {
                    binding.passwordDeleteIv.setInvisible()
                    binding.passwordOffIv.setInvisible()
                }
            }
        })
        // 清除按钮
        binding.passwordDeleteIv.clickNoRepeat { view ->
            clearPassword(this, view)
        }
        binding.passwordOffIv.clickNoRepeat { view ->
            togglePasswordVisibility(this, view)
        }

        // 再次密码输入框交互
        binding.passwordAgainEt.setOnFocusChangeListener { view, hasFocus ->
            onPasswordAgainFocusChange(this, view, hasFocus)
        }
        // Same watcher logic as the first password field, for the confirmation field.
        binding.passwordAgainEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.passwordAgainEt.isFocused && !s.isNullOrBlank()) {
                    binding.passwordAgainDeleteIv.setVisible()
                    binding.passwordAgainOffIv.setVisible()
                } else {
                    binding.passwordAgainDeleteIv.setInvisible()
                    binding.passwordAgainOffIv.setInvisible()
                }
            }
        })
        // 清除按钮
        binding.passwordAgainDeleteIv.clickNoRepeat { view ->
            clearPasswordAgain(this, view)
        }
        binding.passwordAgainOffIv.clickNoRepeat { view ->
            togglePasswordAgainVisibility(this, view)
        }

        // 获取验证码按钮
        binding.getCodeTv.clickNoRepeat { view ->
            requestVerifyCode(this, view)
        }

        // 提交重置
        binding.submitBt.clickNoRepeat { view ->
            submitReset(this, view)
        }

        // 表单验证
        FormValidator.with(this)
            .addViews(
                binding.phoneEt,
                binding.codeEt,
                binding.passwordEt,
                binding.passwordAgainEt
            )
            .submitButton(binding.submitBt)
            .bind()
    }

    /**
     * Nothing to load here; the only incoming data, the phone extra, is read in afterInit.
     */
    override fun initData() {}

    override fun getStatusBarColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.white
    }

    override fun onBackPressed() {
        // Returns whatever phone text is present when leaving, whether or not a reset succeeded.
        finishWithResult("phone" to binding.phoneEt.text.toString())
    }
}
