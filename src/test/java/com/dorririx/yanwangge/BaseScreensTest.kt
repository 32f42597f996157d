/*
 * Uses WebActivity as a host screen. The first test checks its title and URL; the others give its
 * window to the certification gate and to the expired-token dialog. Each test logs in directly
 * through the API, drives the app view model, and reads the dialog texts with shownTexts. After
 * each test, restore waits for calls still running and then clears the user.
 */
package com.dorririx.yanwangge

import android.content.Intent
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.ui.web.WebActivity
import android.webkit.WebView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    @After
    fun restore() {
        logOutWhenAnswered()
    }

    /**
     * The default page is served by Backend.server; reading it here also starts the server.
     */
    private fun web(url: String = Backend.server.url() + "oss/example-bucket/content/1.html") =
        Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("title", "用户服务协议").putExtra("url", url)).setup()

    @Test
    fun webPageShowsItsTitleAndLoadsItsUrl() {
        val url = Backend.server.url() + "oss/example-bucket/content/1.html"
        val activity = web(url).get()
        assertEquals("用户服务协议", activity.binding.titleTv.text.toString())
        // The WebView is the first child of the binding's webView container.
        val webView = activity.binding.webView.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun certificationGateTakesTheBranchOfEachStatus() {
        logIn()
        var ran = 0
        // Opens a fresh screen and runs the gate with a counter as its action. It waits until the
        // action has run or a text containing 认证 shows, then returns what is shown.
        fun gate(): List<String> {
            val activity = web().get()
            appViewModel().withCertification(activity) { ran++ }
            idleUntil { ran > 0 || activity.shownTexts().any { it.contains("认证") } }
            return activity.shownTexts()
        }
        assertTrue(gate().any { it.contains("您尚未实名认证") })
        // Applying through the API puts the certification into its pending state.
        runBlocking { Api.service.applyCertification(CertificationApply("张三", "110101199001011234", "a", "b")) }
        assertTrue(gate().any { it.contains("尚未审批") })
        // Status 3 with a reason is a rejection; status 2 lets the gate through. Only this last
        // gate runs the action, so ran ends at 1.
        Backend.server.reviewCertification(PHONE, 3, "照片不清晰")
        assertTrue(gate().any { it.contains("未通过") })
        Backend.server.reviewCertification(PHONE, 2, null)
        gate()
        assertEquals(1, ran)
    }

    @Test
    fun tokenInvalidAnswerClearsTheUserAndAsksToLogInAgain() {
        logIn()
        val activity = web().get()
        // A token the server does not know makes refreshUser's answer a token-invalid one.
        appViewModel().setUser(appViewModel().user.value!!.copy(token = "expired"))
        appViewModel().refreshUser()
        // That answer clears the user and then shows a login-expired dialog.
        idleUntil { appViewModel().user.value == null }
        assertNull(appViewModel().user.value)
        idleUntil { activity.shownTexts().any { it.contains("您的登录已过期") } }
    }
}
