/*
 * Drives the app from a cold launch through Robolectric: the launcher's agreement popup, login,
 * the main screen's tabs and back-to-exit, the version-update dialog, the first-login love reward
 * and push-notification routing. Activities are not linked by a real system here, so the private
 * helpers play that part: `opened` takes the intent an activity recorded as started and builds
 * that activity from it, and `returnResult` delivers a finished activity's result to its caller.
 * Tests share one stub `Backend.server`, and `restore` puts back the logged-out state and version
 * 17 after each test.
 */
package com.dorririx.yanwangge.launch

import com.dorririx.yanwangge.logOutWhenAnswered
import com.dorririx.yanwangge.newUser
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.dorririx.yanwangge.Backend
import com.dorririx.yanwangge.PASSWORD
import com.dorririx.yanwangge.PHONE
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.appViewModel
import com.dorririx.yanwangge.idleUntil
import com.dorririx.yanwangge.settle
import com.dorririx.yanwangge.logIn
import com.dorririx.yanwangge.shownTexts
import com.dorririx.yanwangge.ui.launcher.LauncherActivity
import com.dorririx.yanwangge.ui.home.HomeFragment
import com.dorririx.yanwangge.ui.home.HomeSubFragment
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import com.dorririx.yanwangge.ui.mine.contribution.MineContributionActivity
import com.dorririx.yanwangge.ui.mine.entrust.order.detail.MineEntrustOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.team.MineTeamActivity
import com.dorririx.yanwangge.ui.shopping.ShoppingFragment
import com.dorririx.yanwangge.ui.shopping.ShoppingSubFragment
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import com.king.app.updater.UpdateConfig
import com.king.app.updater.service.DownloadService
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun restore() {
        logOutWhenAnswered()
        // The two update tests publish version 18; publishing 17 again keeps later tests from
        // starting with a newer version on the server.
        Backend.server.publishVersion(17, 17, "1.7", "当前版本")
    }

    /** The app as the system starts it: its launcher activity. */
    private fun launch(): LauncherActivity {
        // The value is discarded; the access is there only for whatever it sets up before the
        // activity is built.
        Backend.server
        // The MAIN/LAUNCHER intent matches how the system starts the app, and `setup()` takes the
        // activity through create, start and resume, so its popup is already showing when this
        // returns.
        return Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    }

    /** Starts the activity that [from] asked for, as the system does. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // `nextStartedActivity` consumes the recorded intent, so each started activity can be
        // opened only once; the assert fails the test early if a different screen was asked for.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Building from the same intent passes its extras on to the new activity.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the finished [screen]'s result back to [to], as the system does. */
    private fun returnResult(screen: Activity, to: Activity) =
        shadowOf(to).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    /** The view with this id in the popup shown last over the activity. */
    private fun Activity.inPopup(id: Int): View {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // A popup added over the activity is the last child of the content view; `!!` fails the
        // test if that child lacks the id.
        return content.getChildAt(content.childCount - 1).findViewById<View>(id)!!
    }

    @Test
    fun firstStartAgreesLogsInAndOpensMainOnTheHomeTab() {
        val launcher = launch()
        assertTrue(launcher.shownTexts().contains("同意"))
        launcher.inPopup(R.id.service_agreement_tv).performClick()
        // `peek` leaves the intent recorded, so the next line can still take it.
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        val web = shadowOf(launcher).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("用户服务协议", web.getStringExtra("title"))

        launcher.inPopup(R.id.confirm_tv).performClick()
        // The agreement flag is cleared by the confirm click itself, before the login screen is
        // opened.
        assertFalse(UserSession.isAgreementPending())
        val login = opened(launcher, UserLoginPasswordActivity::class.java)
        login.binding.phoneEt.setText(PHONE)
        login.binding.passwordEt.setText(PASSWORD)
        login.binding.agreeCb.isChecked = true
        login.binding.loginBt.performClick()
        // The launcher only moves on once login has finished and its result has been handed back.
        idleUntil { login.isFinishing }
        returnResult(login, launcher)

        val main = opened(launcher, MainActivity::class.java)
        assertTrue(main.binding.navHomeTv.isChecked)
        // Page 0 is the home tab.
        assertEquals(0, main.binding.viewPager.currentItem)
    }

    @Test
    fun disagreeingFinishes() {
        val launcher = launch()
        launcher.inPopup(R.id.cancel_tv).performClick()
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun aStoredUserOpensMainAndBackTwiceExits() {
        logIn()
        // With a stored user and the agreement already accepted, no popup or login appears, so the
        // first started activity is main.
        UserSession.setAgreementPending(false)
        val launcher = launch()
        val main = opened(launcher, MainActivity::class.java)

        // The first back press only shows a toast; the second finishes main.
        main.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        returnResult(main, launcher)
        // Handed main's finished result, the launcher finishes too, so the app exits.
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun aTabSelectsItsPageAndTheBagTabAsksForLogin() {
        Backend.server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navShoppingTv.performClick()
        assertEquals(1, main.binding.viewPager.currentItem)
        // No one is logged in here, and the shopping tab opens without asking for login.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        main.binding.navLuckyBagTv.performClick()
        // The lucky-bag tab still switches to page 2 while it starts the login screen.
        assertEquals(2, main.binding.viewPager.currentItem)
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UserLoginPasswordActivity::class.java.name, login.component!!.className)
    }

    @Test
    fun tabsSwitchedInAnyOrderComeBackWorking() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pages are looked up by the tag "f" plus their index.
        fun page(index: Int) = main.supportFragmentManager.findFragmentByTag("f$index")
        // The order visits every tab twice and passes through every tab from several others.
        with(main.binding) { listOf(navShoppingTv, navLuckyBagTv, navMineTv, navHomeTv, navLuckyBagTv, navMineTv, navShoppingTv, navHomeTv) }.forEach { tab ->
            tab.performClick()
            // The index comes from the tab's place in the radio group, so tab order there must
            // match page order.
            val index = main.binding.navRg.indexOfChild(tab)
            // shown: on screen, not only selected
            settle { main.binding.viewPager.currentItem == index && page(index)?.isResumed == true && page(index)!!.requireView().getGlobalVisibleRect(Rect()) }
        }
        // the pages that came back still load: the shopping column's goods, and a pull on the home tab's list
        val goods = (page(1) as ShoppingFragment).childFragmentManager.fragments.filterIsInstance<ShoppingSubFragment>().first()
        // The shopping page's first column has loaded goods after all the switching.
        settle { goods.binding.recyclerBinding.recyclerView.adapter!!.itemCount > 0 }
        val all = (page(0) as HomeFragment).childFragmentManager.fragments.filterIsInstance<HomeSubFragment>().first()
        val refresh = all.binding.recyclerBinding.refreshLayout
        // Waits for the first load to end, so the pull below starts from the idle state.
        settle { refresh.state == RefreshState.None && all.viewModel.getAuctionState().value != null }
        val loaded = all.viewModel.getAuctionState().value
        refresh.autoRefresh()
        // `!==` compares identity, so a new state object counts as reloaded even if it equals the
        // old one.
        settle { all.viewModel.getAuctionState().value !== loaded && refresh.state == RefreshState.None }
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogWhoseUpdateDownloadsIt() {
        // A newer version 18 against the installed build, with the second number left at 17, shows
        // an update that can be skipped.
        Backend.server.publishVersion(18, 17, "1.8", "修复已知问题")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.shownTexts().contains("版本号： 1.8") }
        main.inPopup(R.id.update_tv).performClick()
        val download = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadService::class.java.name, download.component!!.className)
        val config = download.getParcelableExtra<UpdateConfig>("app_update_config")!!
        // The download URL is the stub server's base URL followed by the release path of version
        // 1.8.
        assertEquals(Backend.server.url() + "oss/example-bucket/release/1.8.apk", config.url)
    }

    @Test
    fun cancellingAForcedUpdateExits() {
        // With the second number also 18, cancelling the update finishes main instead of
        // dismissing.
        Backend.server.publishVersion(18, 18, "1.8", "修复已知问题")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.shownTexts().contains("版本号： 1.8") }
        main.inPopup(R.id.cancel_tv).performClick()
        assertTrue(main.isFinishing)
        // The result carries `exit` as true; handed to the launcher, main's result finishes the
        // launcher as well.
        assertTrue(shadowOf(main).resultIntent.getBooleanExtra("exit", false))
    }

    @Test
    fun aFirstLoginGetsTheLoveRewardAndTheUserIsRefreshed() {
        newUser()  // the reward is given once per user
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The reward dialog's text and the refreshed user both show the 5 love value.
        idleUntil { main.shownTexts().contains("5爱心值") && appViewModel().user.value!!.loveValue == 5.0 }
    }

    @Test
    fun anOpenedNotificationOpensThePageOfItsSource() {
        val app = RuntimeEnvironment.getApplication()
        // the receiver the manifest declares for the push SDK's messages, called as the SDK calls it
        val declared = app.packageManager.queryBroadcastReceivers(
            Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName), 0
        ).single().activityInfo.name
        // `single()` fails unless the manifest declares exactly one receiver for that action; it
        // is built with its no-argument constructor.
        val receiver = Class.forName(declared).getDeclaredConstructor().newInstance() as JPushMessageReceiver
        val pages = listOf(
            MineAuctionOrderDetailActivity::class.java, MineEntrustOrderDetailActivity::class.java,
            MineTeamActivity::class.java, MineContributionActivity::class.java,
            MainActivity::class.java, MineCertificationActivity::class.java
        )
        // `source` runs from 1 to 6 and picks the page at the same place in the list; for example
        // source 2 with sourceId 42 opens the entrust order detail.
        pages.forEachIndexed { i, page ->
            val source = i + 1
            receiver.onNotifyMessageOpened(app, NotificationMessage().apply {
                notificationExtras = """{"source":$source,"sourceId":${40 + source},"result":"成功"}"""
            })
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(page.name, intent.component!!.className)
            // Only the two order-detail pages receive the source id, as the long extra "data".
            if (source <= 2) assertEquals(40L + source, intent.getLongExtra("data", 0))
        }
    }
}
