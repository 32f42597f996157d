package com.dorririx.yanwangge

import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.dorririx.yanwangge.app.base.BasePayActivity
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.databinding.ActivityWebBinding
import com.dorririx.yanwangge.ui.web.WebActivity
import android.webkit.WebView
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
import org.robolectric.Shadows.shadowOf
import viewmodel.BaseViewModel

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    /** A pay screen as the order screens are: it reports how a payment ended. */
    class PayScreen : BasePayActivity<BaseViewModel, ActivityWebBinding>() {
        var paid: Boolean? = null
        override fun onPayFinished(success: Boolean) {
            paid = success
        }
    }

    private val unpaid = PayTask.answer

    @After
    fun restore() {
        PayTask.answer = unpaid
        appViewModel().setUser(null)
    }

    private fun web(url: String = Backend.server.url() + "oss/example-bucket/content/1.html") =
        Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("title", "用户服务协议").putExtra("url", url)).setup()

    @Test
    fun webPageShowsItsTitleAndLoadsItsUrl() {
        val url = Backend.server.url() + "oss/example-bucket/content/1.html"
        val activity = web(url).get()
        assertEquals("用户服务协议", activity.binding.titleTv.text.toString())
        val webView = activity.binding.webView.getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun certificationGateTakesTheBranchOfEachStatus() {
        logIn()
        var ran = 0
        fun gate(): List<String> {
            val activity = web().get()
            appViewModel().withCertification(activity) { ran++ }
            idleUntil { ran > 0 || activity.shownTexts().any { it.contains("认证") } }
            return activity.shownTexts()
        }
        assertTrue(gate().any { it.contains("您尚未实名认证") })
        runBlocking { Api.service.applyCertification(CertificationApply("张三", "110101199001011234", "a", "b")) }
        assertTrue(gate().any { it.contains("尚未审批") })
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
        appViewModel().setUser(appViewModel().user.value!!.copy(token = "expired"))
        appViewModel().refreshUser()
        idleUntil { appViewModel().user.value == null }
        assertNull(appViewModel().user.value)
        idleUntil { activity.shownTexts().any { it.contains("您的登录已过期") } }
    }

    @Test
    fun appWideRequestsDeliverContentConfigAndPayWays() {
        Backend.server
        var content: String? = null
        var config: String? = null
        var payWays: List<Int>? = null
        appViewModel().getContent(2).observeForever { content = it?.title }
        appViewModel().getConfig("ToStorePickupMobile").observeForever { config = it?.keyId }
        appViewModel().getPayList().observeForever { payWays = it?.map { way -> way.type } }
        idleUntil { content != null && config != null && payWays != null }
        assertEquals("隐私政策", content)
        assertEquals("ToStorePickupMobile", config)
        assertEquals(listOf(1, 2, 3), payWays)
    }

    @Test
    fun uploadedFileLoadsBackFromItsUrl() {
        Backend.server
        val file = File.createTempFile("avatar", ".jpg").apply { writeText("picture") }
        var url: String? = null
        appViewModel().uploadFile(file.name, file.path).observeForever { url = it }
        idleUntil(10000) { url != null }
        assertEquals("picture", URL(url).readText())
    }

    @Test
    fun alipayAnswersUnpaidUnlessTheTestPays() {
        logIn()
        val screen = Robolectric.buildActivity(PayScreen::class.java).setup().get()
        screen.dispatchPay(1, 7)
        idleUntil { screen.paid != null }
        assertFalse(screen.paid!!)

        PayTask.answer = PayTask.Answer { mapOf("resultStatus" to "9000", "memo" to "", "result" to it) }
        screen.paid = null
        screen.dispatchPay(1, 7)
        idleUntil { screen.paid != null }
        assertTrue(screen.paid!!)
    }
}
