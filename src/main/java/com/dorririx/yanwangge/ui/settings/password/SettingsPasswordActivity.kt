/*
 * Runs the change-password screen: three password fields (old, new, repeat), each with a delete
 * icon and a show/hide icon that appear only while that field is focused and holds non-blank text.
 * initView wires each field through applyPasswordFocusVisibility, which routes focus and text
 * events into updatePasswordVisibility, where the field is matched to its own pair of icons. The
 * icons' clicks either clear the field or swap its transformation method. Submit checks the input
 * locally, then builds a UserUpdate from the cached user plus the two passwords and hands it to
 * the view model. On success it refreshes the cached user and closes the screen.
 */
package com.dorririx.yanwangge.ui.settings.password

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import app.util.clickNoRepeat
import app.util.setFinishOnClick
import app.util.setInvisible
import app.util.setVisible

import helper.FormValidator
import helper.ToastUtils
import helper.hideKeyboard

import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.UserUpdate
import com.dorririx.yanwangge.databinding.ActivitySettingsPasswordBinding

class SettingsPasswordActivity : BaseActivity<SettingsPasswordActivityViewModel, ActivitySettingsPasswordBinding>() {
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        // Each of the three fields gets this wiring, so its own icons track its focus and its
        // text.
        binding.passwordOldEt.applyPasswordFocusVisibility()
        binding.passwordOldDeleteIv.clickNoRepeat {
            clearOldPassword()
        }
        binding.passwordOldOffIv.clickNoRepeat {
            toggleOldPasswordVisibility()
        }
        binding.passwordEt.applyPasswordFocusVisibility()
        binding.passwordDeleteIv.clickNoRepeat {
            clearNewPassword()
        }

        binding.passwordOffIv.clickNoRepeat {
            toggleNewPasswordVisibility()
        }

        binding.passwordAgainEt.applyPasswordFocusVisibility()
        binding.passwordAgainDeleteIv.clickNoRepeat {
            clearAgainPassword()
        }

        binding.passwordAgainOffIv.clickNoRepeat {
            toggleAgainPasswordVisibility()
        }
        binding.submitBt.clickNoRepeat {
            submit()
        }

        //设置表单校验
        FormValidator.with(this)
            .addViews(binding.passwordOldEt, binding.passwordEt, binding.passwordAgainEt)
            .submitButton(binding.submitBt)
            .bind()
    }

    override fun getStatusBarColor(): Int = R.color.white

    override fun initData() {

    }

    /**
     * Both listeners apply the same rule, so the icons follow whichever event came last: focusing
     * a field holding "ab" shows them, focusing one holding only spaces or nothing hides them, and
     * losing focus hides them whatever the text.
     */
    private fun EditText.applyPasswordFocusVisibility() {
        setOnFocusChangeListener { view, hasFocus ->
            updatePasswordVisibility(view, hasFocus && (view as EditText).text.toString().isNotBlank())
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Inside the TextWatcher, the label points the call at the EditText. While typing,
                // focus and non-blank text decide, as in the focus rule.
                updatePasswordVisibility(this@applyPasswordFocusVisibility, isFocused && !s.isNullOrBlank())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    // Shows or hides the delete and visibility icons belonging to the given password field
    private fun updatePasswordVisibility(editText: View, visible: Boolean) {
        // The when matches the view against the three bound fields by equality; any other view
        // falls through every branch and leaves all icons as they are.
        when (editText) {
            binding.passwordOldEt -> {
                if (visible) {
                    binding.passwordOldDeleteIv.setVisible()
                    binding.passwordOldOffIv.setVisible()
                } else {
                    binding.passwordOldDeleteIv.setInvisible()
                    binding.passwordOldOffIv.setInvisible()
                }
            }

            binding.passwordEt -> {
                if (visible) {
                    binding.passwordDeleteIv.setVisible()
                    binding.passwordOffIv.setVisible()
                } else {
                    binding.passwordDeleteIv.setInvisible()
                    binding.passwordOffIv.setInvisible()
                }
            }

            binding.passwordAgainEt -> {
                if (visible) {
                    binding.passwordAgainDeleteIv.setVisible()
                    binding.passwordAgainOffIv.setVisible()
                } else {
                    binding.passwordAgainDeleteIv.setInvisible()
                    binding.passwordAgainOffIv.setInvisible()
                }
            }
        }
    }

    /**
     * Emptying the text fires the field's TextWatcher with blank text, which hides this field's
     * icons, the delete icon included.
     */
    private fun clearOldPassword() {
        binding.passwordOldEt.setText("")
    }

    /**
     * Only the exact HideReturnsTransformationMethod singleton counts as revealed; any other
     * method, the masking one or none, is treated as hidden, so the first tap reveals the text and
     * shows password_on.
     */
    private fun toggleOldPasswordVisibility() {
        binding.passwordOldEt.apply {
            val newMethod = if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.passwordOldOffIv.setImageResource(R.mipmap.password_off)
                PasswordTransformationMethod.getInstance()
            } else {
                binding.passwordOldOffIv.setImageResource(R.mipmap.password_on)
                HideReturnsTransformationMethod.getInstance()
            }
            transformationMethod = newMethod
            // Moves the cursor to the end after the swap, e.g. to index 6 for a six-character
            // password, so typing continues after the last character.
            setSelection(text.toString().length)
        }
    }

    private fun clearNewPassword() {
        binding.passwordEt.setText("")
    }

    /**
     * Same toggle as the old-password field, driving passwordOffIv instead.
     */
    private fun toggleNewPasswordVisibility() {
        binding.passwordEt.apply {
            val newMethod = if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.passwordOffIv.setImageResource(R.mipmap.password_off)
                PasswordTransformationMethod.getInstance()
            } else {
                binding.passwordOffIv.setImageResource(R.mipmap.password_on)
                HideReturnsTransformationMethod.getInstance()
            }
            transformationMethod = newMethod
            setSelection(text.toString().length)
        }
    }

    private fun clearAgainPassword() {
        binding.passwordAgainEt.setText("")
    }

    /**
     * Same toggle again, for the repeat field and passwordAgainOffIv.
     */
    private fun toggleAgainPasswordVisibility() {
        binding.passwordAgainEt.apply {
            val newMethod = if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.passwordAgainOffIv.setImageResource(R.mipmap.password_off)
                PasswordTransformationMethod.getInstance()
            } else {
                binding.passwordAgainOffIv.setImageResource(R.mipmap.password_on)
                HideReturnsTransformationMethod.getInstance()
            }
            transformationMethod = newMethod
            setSelection(text.toString().length)
        }
    }

    /**
     * Checks run in order and stop at the first failure: a blank old password, then a mismatch,
     * e.g. new "abc1" against repeat "abc2" shows the mismatch error and sends nothing.
     */
    private fun submit() {
        hideKeyboard(binding.submitBt)
        val oldPassword = binding.passwordOldEt.text.toString()
        val newPassword = binding.passwordEt.text.toString()
        val againPassword = binding.passwordAgainEt.text.toString()
        if (oldPassword.isBlank()) {
            ToastUtils.showError("请输入旧密码")
            return
        }
        if (newPassword != againPassword) {
            ToastUtils.showError("再次密码输入不一致")
            return
        }
        // With no cached user the request is skipped without any message; otherwise every
        // non-password field is copied from that user, so the update resends its current avatar,
        // nickname and bank details alongside the new and old passwords.
        appViewModel.user.value?.let {
            viewModel.updateUser(UserUpdate(
                avatar = it.avatar,
                nickname = it.nickname,
                password = newPassword,
                oldPassword = oldPassword,
                bankNo = it.bankNo,
                bankName = it.bankName,
                bankBranch = it.bankBranch,
                bankCardAccountName = it.bankCardAccountName), {
                // Asks the app-wide view model to reload the user before showing success and
                // closing the screen.
                appViewModel.refreshUser()
                ToastUtils.showSuccess("修改成功")
                finish()
            }, {
                // request toasts a server refusal itself; a thrown error (network, parse) carries
                // its cause and is shown here.
                if (it.cause != null) ToastUtils.showError(it.msg)
            })
        }
    }
}
