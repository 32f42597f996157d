/*
 * Drives the order screens under Robolectric against the backend reached through Api.service,
 * acting as a logged-in user. Each test starts an activity with an order id or tab index in the
 * "data" extra and uses settle to wait for text the later assertions need. It then taps rows or
 * buttons and checks two things: the intent that was started, and the order state read back from
 * Api.service. The order ids used here (9001 to 9005, 9201 to 9208, 9303) are fixed records whose
 * statuses the tests read and, in the pay and receipt flows, change.
 */
package com.dorririx.yanwangge.orders

import com.dorririx.yanwangge.logOutWhenAnswered
import com.dorririx.yanwangge.tapAgainLater
import com.dorririx.yanwangge.start
import com.dorririx.yanwangge.view
import com.dorririx.yanwangge.row
import com.dorririx.yanwangge.started
import com.dorririx.yanwangge.toast
import com.dorririx.yanwangge.Gallery
import com.dorririx.yanwangge.pickerTakesATap
import com.dorririx.yanwangge.settle
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.util.formatDecimalPlaces
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.appViewModel
import com.dorririx.yanwangge.data.form.AuctionJoinFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.ShoppingOrder
import com.dorririx.yanwangge.logIn
import com.dorririx.yanwangge.shownTexts
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.fixed.detail.HomeFixedDetailActivity
import com.dorririx.yanwangge.ui.home.online.entrust.HomeOnlineEntrustActivity
import com.dorririx.yanwangge.ui.mine.address.select.MineAddressSelectActivity
import com.dorririx.yanwangge.ui.mine.auction.order.MineAuctionOrderActivity
import com.dorririx.yanwangge.ui.mine.auction.order.MineAuctionOrderSubFragment
import com.dorririx.yanwangge.ui.mine.auction.order.certificate.MineAuctionOrderCertificateActivity
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.entrust.order.MineEntrustOrderActivity
import com.dorririx.yanwangge.ui.mine.entrust.order.detail.MineEntrustOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.participate.MineParticipateActivity
import com.dorririx.yanwangge.ui.mine.shopping.order.MineShoppingOrderActivity
import com.dorririx.yanwangge.ui.mine.shopping.order.MineShoppingOrderSubFragment
import com.dorririx.yanwangge.ui.mine.shopping.order.detail.MineShoppingOrderDetailActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.lxj.xpopup.core.ImageViewerPopupView
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * RobolectricTestRunner supplies the Android classes and main looper that these screens run on,
 * and the shadows through which shadowOf reads started intents, activity results and granted
 * permissions.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    /**
     * Every order screen and every Api.service order call here acts for a session, so one is
     * opened before each test.
     */
    @Before
    fun logInSeedUser() {
        logIn()
    }

    /**
     * Ending the session after each test means the next test opens its own session again through
     * logIn.
     */
    @After
    fun logOut() = logOutWhenAnswered()

    /**
     * Reads an order's status directly from the backend rather than from a screen, so a test can
     * check what a tap actually changed; runBlocking holds the test thread until the suspend call
     * returns.
     */
    private fun auctionOrderStatus(id: Long) = runBlocking { Api.service.getAuctionOrderDetail(id, null) }.data.status

    @Test
    fun auctionOrdersListTheTabsStatusAndOpenTheDetail() {
        // The "data" extra picks tab index 5 at start; the currentItem assertion below confirms
        // the pager opened on that page.
        val screen = start(MineAuctionOrderActivity::class.java, Intent().putExtra("data", 5))
        // the cancelled tab, reached past the others, which stay attached beside it
        val cancelled = screen.supportFragmentManager.fragments.filterIsInstance<MineAuctionOrderSubFragment>()
            .first { it.arguments!!.getInt("data") == 5 }.requireView()
        // The page's list fills only after its request is answered, so the test waits for a known
        // row before asserting anything about the tab.
        settle { cancelled.shownTexts().contains("铜制香炉") }
        assertEquals(5, screen.binding.viewPager.currentItem)
        assertTrue(cancelled.shownTexts().containsAll(listOf("已取消", "拍中价格￥300.00")))
        // A title belonging to another status must be absent, which shows the tab filters by its
        // status rather than listing every order.
        assertFalse(cancelled.shownTexts().contains("红木笔筒"))

        // The page view passed to row limits the search to the cancelled tab, so a row with the
        // same title on a neighbouring, still-attached tab cannot be tapped instead.
        screen.row("铜制香炉", cancelled).performClick()
        val detail = screen.started()
        assertEquals(MineAuctionOrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals(9007L, detail.getLongExtra("data", 0))
        // Opened from this list, the detail screen gets searchSource 1; the participation test
        // expects 2 from its own screen.
        assertEquals(1, detail.getIntExtra("searchSource", 0))
    }

    @Test
    fun auctionOrderTakesAnAddressPaysUnpaidAndConfirmsReceipt() {
        // Order 9001 is unpaid and has no address yet, so the first pay tap below is stopped
        // before any payment starts.
        val unpaid = start(MineAuctionOrderDetailActivity::class.java, Intent().putExtra("data", 9001L))
        settle { unpaid.shownTexts().contains("待付款") }
        // The agreement is ticked first, so the refusal that follows can only come from the
        // missing address; the agreement refusal is tested on its own below.
        unpaid.binding.agreementCheckBox.isChecked = true
        unpaid.binding.operatingTv.performClick()
        assertEquals("请先设置收货地址", toast())

        unpaid.binding.addAddressTv.performClick()
        // Taking the pending for-result request here lets its intent be passed back to
        // receiveResult, so the result arrives under the same request.
        val pick = shadowOf(unpaid).nextStartedActivityForResult
        assertEquals(MineAddressSelectActivity::class.java.name, pick.intent.component?.className)
        val address = Address(1, 1, "王五", "13900000002", 1, 2, 3, "广东省,广州市,天河区", "体育西路2号", true, 0, 0)
        shadowOf(unpaid).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", address))
        settle { unpaid.binding.nameTv.text == "王五" }
        // The stored deliveryAddress is the region text and the street joined with no separator:
        // "广东省,广州市,天河区" plus "体育西路2号".
        assertEquals("广东省,广州市,天河区体育西路2号", runBlocking { Api.service.getAuctionOrderDetail(9001, null) }.data.deliveryAddress)

        // tapAgainLater is called before operatingTv is clicked a second time, as it is before
        // each repeated tap in these tests.
        tapAgainLater()
        unpaid.binding.operatingTv.performClick()
        settle { unpaid.shownTexts().contains("支付宝") }
        // pay_tv belongs to the pay popup opened by the tap above, not to the screen's binding, so
        // it is looked up on the whole activity.
        unpaid.findViewById<View>(R.id.pay_tv)!!.performClick()
        settle { toast() == "支付未完成" }
        // The payment does not complete here, and the backend still reports status 1 for the
        // order.
        assertEquals(1, auctionOrderStatus(9001))

        // Order 9005 awaits receipt; copying its express number and confirming receipt are both
        // checked on it.
        val shipped = start(MineAuctionOrderDetailActivity::class.java, Intent().putExtra("data", 9005L))
        settle { shipped.shownTexts().contains("待收货") }
        shipped.binding.expressTv.performClick()
        // The copy toast is read without waiting, so it must be raised during the click itself.
        assertEquals("快递单号复制成功", toast())
        shipped.binding.operatingTv.performClick()
        // The receipt confirmation is sent only after "确认" is tapped in the dialog; the backend
        // then reports status 4.
        shipped.view("确认").performClick()
        settle { shipped.shownTexts().contains("已收货") }
        assertEquals(4, auctionOrderStatus(9005))
    }

    @Test
    fun payWithoutTheAgreementIsRefused() {
        val screen = start(MineAuctionOrderDetailActivity::class.java, Intent().putExtra("data", 9002L))
        settle { screen.shownTexts().contains("立即付款") }
        screen.binding.operatingTv.performClick()
        // The main looper is idled so anything the click posted has run; even then only the
        // agreement toast appears and the pay popup never opens.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请查看并勾选“同意《提货协议》”", toast())
        assertFalse(screen.shownTexts().contains("支付宝"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // the order screen's thumbnails come after its other rows
    fun certificateImageFromTheAlbumIsUploadedSubmittedAndShownOnTheOrder() {
        val app = RuntimeEnvironment.getApplication()
        // under Android/data/, as the app's own files are on a device: PictureSelector keeps only such paths
        Gallery.picture = File(app.filesDir, "Android/data/receipt.jpg").apply { parentFile!!.mkdirs(); writeText("receipt") }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // Granting the image permission up front keeps the album path from stopping at a runtime
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The certificate screen takes the whole order object in "data", not an id, so the order
        // is fetched first.
        val detail = runBlocking { Api.service.getAuctionOrderDetail(9003, null) }.data
        val screen = start(MineAuctionOrderCertificateActivity::class.java, Intent().putExtra("data", detail))
        screen.binding.photoTv.performClick()
        pickerTakesATap()
        screen.view("相册").performClick()
        // The album choice starts the picker asynchronously, so the test waits for its request
        // before answering it.
        settle { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        settle { toast() == "上传成功" }

        screen.binding.submitTv.performClick()
        settle { screen.isFinishing }
        // The finished screen hands back the uploaded url in "data". Reading it returns "receipt",
        // the picked file's text, and the order's payCertificationUrl now holds the same url.
        val url = shadowOf(screen).resultIntent.getStringExtra("data")!!
        assertEquals("receipt", URL(url).readText())
        assertEquals(url, runBlocking { Api.service.getAuctionOrderDetail(9003, null) }.data.payCertificationUrl)

        val order = start(MineAuctionOrderDetailActivity::class.java, Intent().putExtra("data", 9003L))
        // With a certificate stored, the order detail lists it as the recycler's single child and
        // offers to change it.
        settle { order.binding.recyclerView.childCount == 1 }
        assertTrue(order.shownTexts().contains("修改付款凭证"))
        order.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.image_iv)!!.performClick()
        // The image viewer popup is attached directly under android.R.id.content, so the check
        // scans that container's children for it.
        assertTrue(order.findViewById<ViewGroup>(android.R.id.content)!!.let { content ->
            (0 until content.childCount).any { content.getChildAt(it) is ImageViewerPopupView }
        })
    }

    @Test
    fun certificateSubmitWithNoImageIsRefused() {
        // Clearing payCertificationUrl on the copy means the screen starts with no certificate,
        // whatever an earlier upload stored for 9003.
        val detail = runBlocking { Api.service.getAuctionOrderDetail(9003, null) }.data.copy(payCertificationUrl = null)
        val screen = start(MineAuctionOrderCertificateActivity::class.java, Intent().putExtra("data", detail))
        // The bank card number appearing shows the screen has rendered the order before submit is
        // tried.
        settle { screen.shownTexts().contains("6222020200112233445") }
        screen.binding.submitTv.performClick()
        assertEquals("请添加付款凭证", toast())
        // With no image, submit is refused with a toast and the screen stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun entrustOrdersListAllAndOpenTheDetail() {
        // Started with no "data" extra, the entrust list shows all orders rather than one status.
        val screen = start(MineEntrustOrderActivity::class.java)
        settle { screen.shownTexts().contains("明代铜镜") }
        // The reference price is expected with no decimals, while the starting price has two.
        assertTrue(screen.shownTexts().containsAll(listOf("清代玉佩", "参考价：￥8000", "起拍价：￥2000.00")))

        screen.row("清代玉佩").performClick()
        val detail = screen.started()
        assertEquals(MineEntrustOrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals(9303L, detail.getLongExtra("data", 0))
    }

    @Test
    fun entrustOrderDetailShowsItsStatusAndOpensTheAuction() {
        val screen = start(MineEntrustOrderDetailActivity::class.java, Intent().putExtra("data", 9303L))
        settle { screen.shownTexts().contains("请耐心等待中拍人付款") }
        // The status line and the order number line both come from order 9303's detail.
        assertTrue(screen.shownTexts().containsAll(listOf("已中拍", "清代玉佩", "竞价", "订单编号：9303")))

        screen.binding.auctionDetailsLayout.performClick()
        val auction = screen.started()
        assertEquals(HomeAuctionDetailActivity::class.java.name, auction.component?.className)
        // The auction layout opens the auction detail with the same id, 9303, in "data".
        assertEquals(9303L, auction.getLongExtra("data", 0))
    }

    @Test
    fun shoppingOrdersListTheTabsStatusAndOpenTheDetail() {
        // The pager keeps several status pages attached at once, so a page is found by the status
        // stored in its "data" argument, not by position.
        fun MineShoppingOrderActivity.page(status: Int) = supportFragmentManager.fragments.filterIsInstance<MineShoppingOrderSubFragment>()
            .first { it.arguments!!.getInt("data") == status }.requireView()
        val screen = start(MineShoppingOrderActivity::class.java, Intent().putExtra("data", 6))
        val pickup = screen.page(6)
        settle { pickup.shownTexts().contains("茶具套装") }
        assertTrue(pickup.shownTexts().containsAll(listOf("待取货", "500贡献值", "共1件")))
        // An order from another status must not appear on the pickup tab.
        assertFalse(pickup.shownTexts().contains("有机大米"))

        screen.row("茶具套装", pickup).performClick()
        val detail = screen.started()
        assertEquals(MineShoppingOrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals(9206L, detail.getLongExtra("data", 0))

        // the finished tab: the received and the picked-up orders
        val finished = start(MineShoppingOrderActivity::class.java, Intent().putExtra("data", 9)).page(9)
            .findViewById<RecyclerView>(R.id.recycler_view)!!
        // Reading the adapter's data rather than on-screen text still counts rows that are laid
        // out off screen.
        fun orders() = (finished.adapter as BaseBinderAdapter).data.map { it as ShoppingOrder }
        settle { orders().map { it.orderName }.containsAll(listOf("蜂蜜", "文房四宝")) }
        // Status tab 9 holds orders with statuses 4 and 7, so this one tab groups two statuses.
        assertEquals(setOf(4, 7), orders().map { it.status }.toSet())
    }

    @Test
    fun shoppingOrderPaysUnpaidConfirmsReceiptAndOffersToEntrustAPickup() {
        val unpaid = start(MineShoppingOrderDetailActivity::class.java, Intent().putExtra("data", 9201L))
        settle { unpaid.shownTexts().contains("立即支付") }
        unpaid.binding.agreeCheckBox.isChecked = true
        unpaid.binding.operatingText.performClick()
        settle { unpaid.shownTexts().contains("支付宝") }
        unpaid.findViewById<View>(R.id.pay_tv)!!.performClick()
        settle { toast() == "支付未完成" }
        // Shopping order 9201 stays at status 1 after the unfinished payment, just as auction
        // order 9001 does above.
        assertEquals(1, runBlocking { Api.service.getShoppingOrderDetail(9201) }.data.status)

        val shipped = start(MineShoppingOrderDetailActivity::class.java, Intent().putExtra("data", 9203L))
        settle { shipped.shownTexts().contains("待收货") }
        shipped.binding.operatingText.performClick()
        shipped.view("确认").performClick()
        settle { shipped.shownTexts().contains("已收货") }
        // Confirming receipt on 9203 moves it to status 4, the same value the auction flow
        // reports.
        assertEquals(4, runBlocking { Api.service.getShoppingOrderDetail(9203) }.data.status)

        // The "entrust" extra makes pickup order 9206 show the entrust prompt; the prompt and the
        // customer-service line are awaited one after the other.
        val pickup = start(MineShoppingOrderDetailActivity::class.java, Intent().putExtra("data", 9206L).putExtra("entrust", true))
        settle { pickup.shownTexts().contains("委托拍卖提示") }
        settle { pickup.shownTexts().contains("取货地址请联系客服：020-10000001") }
        pickup.view("去委托拍卖").performClick()
        assertEquals(HomeOnlineEntrustActivity::class.java.name, pickup.started().component?.className)

        // one entrusted for auction opens that auction
        val entrusted = start(MineShoppingOrderDetailActivity::class.java, Intent().putExtra("data", 9208L))
        // Once an order is entrusted, tapping its status layout opens the auction 9108 that holds
        // it.
        settle { entrusted.shownTexts().contains("已委托拍卖") }
        entrusted.binding.statusLayout.performClick()
        assertEquals(9108L, entrusted.started().getLongExtra("data", 0))
    }

    @Test
    fun participationListsTheBidsByStatusAndOpensTheAuctionOrTheWonOrder() {
        // From the first 100 auctions, takes those of type 1 with status 2 and picks the one with
        // the latest realEndTime, so the bid goes to the auction that stays open longest; !! fails
        // the test if none match.
        val running = runBlocking { Api.service.getAuctionList(1, null, null, 1, 100) }.data.list
            .filter { it.type == 1 && it.status == 2 }.maxByOrNull { it.realEndTime }!!
        val auction = runBlocking { Api.service.getAuctionDetail(running.id) }.data
        // The bid is one markup above the current top bid, or above clapPrice when nobody has bid.
        // For example, with no bids, clapPrice 100 and markUpPrice 10 give 110; with a top bid of
        // 150 they give 160.
        val price = (auction.maxBidPrice.takeIf { it > 0 } ?: auction.clapPrice) + auction.markUpPrice
        runBlocking { Api.service.joinAuction(AuctionJoinFrom(auction.id, price)) }

        val screen = start(MineParticipateActivity::class.java, Intent().putExtra("data", 2))
        settle { screen.shownTexts().contains(auction.name) }
        // The expected line applies formatDecimalPlaces(2) to the bid, the same formatting the
        // list applies to it.
        assertTrue(screen.shownTexts().contains("我的出价：￥" + price.formatDecimalPlaces(2)))
        screen.row(auction.name).performClick()
        val opened = screen.started()
        assertEquals(HomeAuctionDetailActivity::class.java.name, opened.component?.className)
        assertEquals(auction.id, opened.getLongExtra("data", 0))

        screen.binding.navTl.getTabAt(2)!!.select()
        settle { screen.shownTexts().contains("紫砂茶壶") }
        val row = screen.row("紫砂茶壶")
        // fixed_tv is visible on this row, which belongs to the fixed-price item 9102 opened
        // below.
        assertTrue(row.findViewById<View>(R.id.fixed_tv)!!.isShown)
        row.findViewById<View>(R.id.details_tv)!!.performClick()
        val order = screen.started()
        assertEquals(MineAuctionOrderDetailActivity::class.java.name, order.component?.className)
        assertEquals(2, order.getIntExtra("searchSource", 0))
        // The intent's id is resolved through getAuctionOrderDetail with source 2, and it must
        // lead to order 9002; the raw extra is not compared directly.
        assertEquals(9002L, runBlocking { Api.service.getAuctionOrderDetail(order.getLongExtra("data", 0), 2) }.data.id)
        // Tapping the row itself, rather than details_tv, opens the item's fixed-price detail.
        row.performClick()
        val fixed = screen.started()
        assertEquals(HomeFixedDetailActivity::class.java.name, fixed.component?.className)
        assertEquals(9102L, fixed.getLongExtra("data", 0))
    }
}
