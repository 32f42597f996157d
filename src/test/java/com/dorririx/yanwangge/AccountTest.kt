/*
 * Drives the password-login, code-login, register and forgot-password screens under Robolectric
 * against Backend.server. Each test types into a screen's binding, clicks its buttons, and checks
 * toasts, the finished screen's result, UserSession and the app view model. Local checks answer at
 * once, so their toasts are asserted right after the click. Server answers come back on the main
 * looper, so the tests wait for them with idleUntil. After each test, logOut waits for calls still
 * running and then clears the user.
 */
package com.dorririx.yanwangge

import android.app.Activity
import android.content.Intent
import com.dorririx.yanwangge.ui.user.forgot.UserForgotPasswordActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginCodeActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import com.dorririx.yanwangge.ui.user.register.UserRegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @After
    fun logOut() = logOutWhenAnswered()

    @Test
    fun passwordLoginChecksThePhoneAndStoresTheUser() {
        // Reading the lazy property starts the test server and publishes its address before the
        // screen is built and makes any call.
        Backend.server
        val screen = Robolectric.buildActivity(UserLoginPasswordActivity::class.java).setup().get()
        // This number has ten digits; the login button still enables, because the phone check only
        // runs on click.
        screen.binding.phoneEt.setText("1380000000")
        screen.binding.passwordEt.setText(PASSWORD)
        // With both fields filled, the button stays disabled until the agreement box is checked.
        assertFalse(screen.binding.loginBt.isEnabled)
        screen.binding.agreeCb.isChecked = true
        assertTrue(screen.binding.loginBt.isEnabled)
        screen.binding.loginBt.performClick()
        assertEquals("手机号码错误", toast())

        // The screens' repeated-click guard would drop a second click on the same button within
        // 600 ms.
        tapAgainLater()
        screen.binding.phoneEt.setText(PHONE)
        screen.binding.loginBt.performClick()
        // Finishing is the sign of a successful login; after it, UserSession and the app view
        // model hold the same user and token.
        idleUntil { screen.isFinishing }
        assertEquals(PHONE, UserSession.getUser()!!.username)
        assertEquals(UserSession.getUser()!!.token, appViewModel().user.value!!.token)
    }

    @Test
    fun codeLoginSendsACodeAndLogsInWithIt() {
        Backend.server
        val screen = Robolectric.buildActivity(UserLoginCodeActivity::class.java).setup().get()
        // With no phone entered, the code button only shows a toast and sends no request.
        screen.binding.getCodeTv.performClick()
        assertEquals("请先输入手机号", toast())
        tapAgainLater()
        screen.binding.phoneEt.setText(PHONE)
        screen.binding.getCodeTv.performClick()
        // Waits for two things: the server has issued a code, and the button has switched to its
        // resend countdown. The button stays disabled during that countdown.
        idleUntil { Backend.server.smsCode(PHONE) != null && screen.binding.getCodeTv.text.startsWith("重新发送") }
        assertFalse(screen.binding.getCodeTv.isEnabled)

        // smsCode reads the code the server issued, so the test types what the SMS would carry.
        screen.binding.codeEt.setText(Backend.server.smsCode(PHONE))
        screen.binding.agreeCb.isChecked = true
        screen.binding.loginBt.performClick()
        idleUntil { screen.isFinishing }
        // Code login reports back to its caller with RESULT_OK and a login=true extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("login", false))
        assertEquals(PHONE, appViewModel().user.value!!.username)
    }

    @Test
    fun registerNeedsMatchingPasswordsAndReturnsThePhone() {
        Backend.server
        val phone = "13900000009"
        val screen = Robolectric.buildActivity(UserRegisterActivity::class.java).setup().get()
        screen.binding.phoneEt.setText(phone)
        screen.binding.getCodeTv.performClick()
        idleUntil { Backend.server.smsCode(phone) != null }
        screen.binding.codeEt.setText(Backend.server.smsCode(phone))
        screen.binding.passwordEt.setText("abc123")
        // The passwords differ in the last character, so submit stops with a toast before any
        // request is sent.
        screen.binding.passwordAgainEt.setText("abc124")
        screen.binding.agreeCb.isChecked = true
        screen.binding.submitBt.performClick()
        assertEquals("再次密码输入不一致", toast())

        // an unknown invite code is refused, and the retry without it takes the same SMS code
        tapAgainLater()
        screen.binding.passwordAgainEt.setText("abc123")
        screen.binding.invitationCodeEt.setText("999999")
        screen.binding.submitBt.performClick()
        // The invite-code refusal comes from the server, so its toast is waited for instead of
        // read at once.
        idleUntil { toast() == "邀请码不存在" }
        tapAgainLater()
        screen.binding.invitationCodeEt.setText("")
        screen.binding.submitBt.performClick()
        idleUntil { screen.isFinishing }
        // Register hands the phone number back to its caller in the result intent.
        assertEquals(phone, shadowOf(screen).resultIntent.getStringExtra("phone"))
    }

    @Test
    fun forgotPasswordResetsItAndTheNewOneLogsIn() {
        // newUser registers through an SMS code, so the server already holds a code for this
        // phone.
        val phone = newUser().username
        // The old code is kept so the wait below can tell when a new one has been issued.
        val registerCode = Backend.server.smsCode(phone)

        val screen = Robolectric.buildActivity(UserForgotPasswordActivity::class.java, Intent().putExtra("phone", phone)).setup().get()
        screen.binding.phoneEt.setText(phone)
        screen.binding.getCodeTv.performClick()
        idleUntil { Backend.server.smsCode(phone) != registerCode }
        screen.binding.codeEt.setText(Backend.server.smsCode(phone))
        screen.binding.passwordEt.setText("second2")
        screen.binding.passwordAgainEt.setText("second2")
        screen.binding.submitBt.performClick()
        idleUntil { screen.isFinishing }

        // A fresh password-login screen succeeding with the new password shows the reset took
        // effect.
        val login = Robolectric.buildActivity(UserLoginPasswordActivity::class.java).setup().get()
        login.binding.phoneEt.setText(phone)
        login.binding.passwordEt.setText("second2")
        login.binding.agreeCb.isChecked = true
        login.binding.loginBt.performClick()
        idleUntil { login.isFinishing }
        assertEquals(phone, appViewModel().user.value!!.username)
    }
}
