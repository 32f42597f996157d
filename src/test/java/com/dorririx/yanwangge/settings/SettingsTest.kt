/*
 * Exercises the settings screens against Backend.server, building each activity with Robolectric,
 * usually for a fresh account made by newUser. Forms are filled through the binding and submitted.
 * Each outcome is checked by the toast or dialog text, by whether the screen finishes, and by the
 * account state read back through appViewModel or by logging in with Api.service. Some tests
 * switch the server down to check that a 503 leaves the screen open, so teardown brings it back up
 * before logging out.
 */
package com.dorririx.yanwangge.settings

import com.dorririx.yanwangge.logOutWhenAnswered
import com.dorririx.yanwangge.newUser
import com.dorririx.yanwangge.tap
import com.dorririx.yanwangge.toast
import com.dorririx.yanwangge.tapAgainLater
import com.dorririx.yanwangge.Gallery
import com.dorririx.yanwangge.PASSWORD
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dorririx.yanwangge.Backend
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.appViewModel
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.idleUntil
import com.dorririx.yanwangge.pickerTakesATap
import com.dorririx.yanwangge.shownTexts
import com.dorririx.yanwangge.ui.settings.SettingsActivity
import com.dorririx.yanwangge.ui.settings.about.SettingsAboutActivity
import com.dorririx.yanwangge.ui.settings.delete.SettingsDeleteActivity
import com.dorririx.yanwangge.ui.settings.information.SettingsInformationActivity
import com.dorririx.yanwangge.ui.settings.password.SettingsPasswordActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun logOut() {
        // The server comes back up before logout, so a test that failed while it was down still
        // lets the logout call get an answer.
        Backend.server.setDown(false)
        logOutWhenAnswered()
    }

    /**
     * Tells whether a phone and password still log in, checking the account itself without going
     * through any screen.
     */
    private fun logsIn(phone: String, password: String) =
        runBlocking { Api.service.loginWithPassword(UserLoginPassword(phone, password)) }.isSuccess

    @Test
    fun settingsShowsTheNicknameOpensItsRowsAndLogsOut() {
        val user = newUser()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(user.nickname, screen.binding.phoneTv.text.toString())
        // Each row maps to the activity it must open; nextStartedActivity consumes the intent, so
        // every pass checks only its own row's start.
        mapOf(
            screen.binding.modifyPersonalInformationLl to SettingsInformationActivity::class.java,
            screen.binding.modifyLoginPasswordTv to SettingsPasswordActivity::class.java,
            screen.binding.deleteAccountTv to SettingsDeleteActivity::class.java,
            screen.binding.aboutTv to SettingsAboutActivity::class.java,
        ).forEach { (row, target) ->
            row.performClick()
            assertEquals(target.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }

        screen.binding.logoutBt.performClick()
        assertTrue(screen.shownTexts().contains("确认要退出当前账号吗？"))
        // Logging out happens only after the dialog's "确认" is tapped.
        screen.tap("确认")
        idleUntil { screen.isFinishing }
        // The finished screen returns true in "data" and opens the password login screen.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("data", false))
        assertEquals(UserLoginPasswordActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertNull(appViewModel().user.value)
        // the session is over, the account is not
        appViewModel().setUser(user)
        assertTrue(runBlocking { Api.service.getLoginUser() }.isTokenInvalid)
        assertTrue(logsIn(user.username, PASSWORD))
    }

    @Test
    fun profileSavesTheNicknameAndAllTheBankFieldsOrNone() {
        val user = newUser()
        val screen = Robolectric.buildActivity(SettingsInformationActivity::class.java).setup().get()
        assertEquals(user.nickname, screen.binding.nicknameTv.text.toString())
        screen.binding.nicknameTv.setText("阿明")
        screen.binding.bankNoTv.setText("6222")
        screen.binding.saveBt.performClick()
        // A four-digit card number is rejected at once, with no waiting, so this check happens on
        // the screen before any request.
        assertEquals("请填写正确的银行卡号", toast())

        tapAgainLater()
        screen.binding.bankNoTv.setText("6222020200112233445")
        screen.binding.saveBt.performClick()
        // Once a card number is given, the bank name becomes required; the remaining bank fields
        // are filled together below.
        assertEquals("请填写银行名称", toast())

        tapAgainLater()
        screen.binding.bankNameTv.setText("工商银行")
        screen.binding.bankBranchTv.setText("深圳分行")
        screen.binding.bankCardAccountNameTv.setText("王明")
        // With the server down, the save shows the 503 network error and the screen stays open for
        // another try.
        Backend.server.setDown(true)
        screen.binding.saveBt.performClick()
        idleUntil { toast() == "网络错误(503)" }
        assertFalse(screen.isFinishing)

        tapAgainLater()
        Backend.server.setDown(false)
        screen.binding.saveBt.performClick()
        idleUntil { screen.isFinishing }
        assertEquals("修改成功", toast())
        idleUntil { appViewModel().user.value?.nickname == "阿明" }
        // The bank fields saved with the nickname are read back from the user that appViewModel
        // now holds.
        assertEquals("6222020200112233445", appViewModel().user.value!!.bankNo)
        assertEquals("王明", appViewModel().user.value!!.bankCardAccountName)
    }

    @Test
    fun avatarPickedFromTheAlbumIsUploadedAndSaved() {
        newUser()
        val app = RuntimeEnvironment.getApplication()
        // The picked uri resolves, through the Gallery provider, to this file, whose text
        // "picture" is checked after the upload.
        Gallery.picture = File(app.filesDir, "me.jpg").apply { writeText("picture") }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(SettingsInformationActivity::class.java).setup().get()
        pickerTakesATap()
        screen.binding.avatarLl.performClick()
        screen.tap("相册")

        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        // The avatar view's tag holds the uploaded url once the upload is answered, so the test
        // waits, with a longer limit, for a tag under the server's url.
        idleUntil(10000) { screen.binding.avatarIv.tag?.toString()?.startsWith(Backend.server.url()) == true }
        assertEquals("上传成功", toast())
        val url = screen.binding.avatarIv.tag.toString()
        assertEquals("picture", URL(url).readText())

        screen.binding.saveBt.performClick()
        idleUntil { screen.isFinishing }
        // Saving finishes the screen and the held user then carries the uploaded url as its
        // avatar.
        idleUntil { appViewModel().user.value?.avatar == url }
    }

    @Test
    fun passwordChangeChecksTheOldOneAndTheNewOneLogsIn() {
        val user = newUser()
        val screen = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup().get()
        // An old password made only of a space counts as missing.
        screen.binding.passwordOldEt.setText(" ")
        screen.binding.passwordEt.setText("second2")
        screen.binding.passwordAgainEt.setText("second3")
        screen.binding.submitBt.performClick()
        assertEquals("请输入旧密码", toast())

        tapAgainLater()
        screen.binding.passwordOldEt.setText("wrong1")
        screen.binding.submitBt.performClick()
        // The mismatch between "second2" and "second3" is reported before the old password is ever
        // sent to the server.
        assertEquals("再次密码输入不一致", toast())

        tapAgainLater()
        screen.binding.passwordAgainEt.setText("second2")
        screen.binding.submitBt.performClick()
        // With the new passwords matching, the wrong old password is reported by the server, so
        // this toast is awaited.
        idleUntil { toast() == "原密码错误" }
        assertFalse(screen.isFinishing)

        tapAgainLater()
        screen.binding.passwordOldEt.setText(PASSWORD)
        Backend.server.setDown(true)
        screen.binding.submitBt.performClick()
        idleUntil { toast() == "网络错误(503)" }
        assertFalse(screen.isFinishing)

        tapAgainLater()
        Backend.server.setDown(false)
        screen.binding.submitBt.performClick()
        idleUntil { screen.isFinishing }
        assertEquals("修改成功", toast())
        assertTrue(logsIn(user.username, "second2"))
        // After the change, the new password logs in and the original one is refused.
        assertFalse(logsIn(user.username, PASSWORD))
    }

    @Test
    fun deleteAccountNeedsTheCodeSentToThePhone() {
        val user = newUser()
        // Registration already sent a code to this phone; keeping it lets the test detect when the
        // delete screen's request replaces it.
        val registerCode = Backend.server.smsCode(user.username)
        val screen = Robolectric.buildActivity(SettingsDeleteActivity::class.java).setup().get()
        screen.binding.deleteBt.performClick()
        assertEquals("请输入短信验证码", toast())

        screen.binding.getCodeTv.performClick()
        idleUntil { Backend.server.smsCode(user.username) != registerCode }
        // The code typed in is the one the server now holds for the phone.
        screen.binding.codeEt.setText(Backend.server.smsCode(user.username))
        tapAgainLater()
        screen.binding.deleteBt.performClick()
        screen.tap("确认")
        idleUntil { screen.shownTexts().contains("删除成功") }
        screen.tap("我知道了")
        assertTrue(screen.isFinishing)
        assertNull(appViewModel().user.value)
        // Deletion clears the held user, and the account's password no longer logs in.
        assertFalse(logsIn(user.username, PASSWORD))
    }

    @Test
    fun aboutShowsTheVersionChecksForUpdatesAndOpensTheAgreements() {
        // The bare reference evaluates Backend.server before the activity is built.
        Backend.server
        val screen = Robolectric.buildActivity(SettingsAboutActivity::class.java).setup().get()
        // The version line is the app name followed by " V1.7".
        assertEquals(screen.getString(R.string.app_name) + " V1.7", screen.binding.versionTv.text.toString())
        screen.binding.updateTv.performClick()
        idleUntil { toast() == "已是最新版本" }

        // Publishing a newer version makes the update check show a dialog naming 1.8; the finally
        // block republishes the 1.7 entry, so the server's answer is restored even if the wait
        // fails.
        Backend.server.publishVersion(18, 17, "1.8", "修复已知问题")
        try {
            tapAgainLater()
            screen.binding.updateTv.performClick()
            idleUntil { screen.shownTexts().contains("版本号： 1.8") }
        } finally {
            Backend.server.publishVersion(17, 17, "1.7", "当前版本")
        }

        // Each agreement row opens WebActivity with its own title in the "title" extra.
        mapOf(screen.binding.serviceTv to "用户服务协议", screen.binding.privacyTv to "隐私政策").forEach { (row, title) ->
            row.performClick()
            idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            val page = shadowOf(screen).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            assertEquals(title, page.getStringExtra("title"))
        }
    }
}
