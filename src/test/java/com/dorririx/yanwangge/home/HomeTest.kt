/*
 * Drives the home area's screens under Robolectric against the in-process Backend, checking what
 * each screen shows, which activity and extras a tap starts, and what the server holds afterwards.
 * Each test sets up its state through Api.service or Backend.server, then builds the activity and
 * polls with settle until the awaited state appears before asserting. The small helpers at the top
 * turn list rows and binder adapters into taps and bindings, so the tests can pick rows by their
 * data instead of by position. Tests share the app database and the logged-in user, which restore
 * resets after each one.
 */
package com.dorririx.yanwangge.home

import com.dorririx.yanwangge.logOutWhenAnswered
import com.dorririx.yanwangge.tapAgainLater
import com.dorririx.yanwangge.newUser
import com.dorririx.yanwangge.tap
import com.dorririx.yanwangge.started
import com.dorririx.yanwangge.toast
import com.dorririx.yanwangge.refreshesDone
import com.dorririx.yanwangge.settle
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.Backend
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.appViewModel
import com.dorririx.yanwangge.data.db.AppDatabase
import com.dorririx.yanwangge.data.form.AddressEdit
import com.dorririx.yanwangge.data.form.AuctionFixedOrderFrom
import com.dorririx.yanwangge.data.form.AuctionJoinFrom
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.form.UserUpdate
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Auction
import com.dorririx.yanwangge.data.reponse.AuctionDetail
import com.dorririx.yanwangge.data.reponse.AuctionHistory
import com.dorririx.yanwangge.data.reponse.Banner
import com.dorririx.yanwangge.data.reponse.BidRank
import com.dorririx.yanwangge.data.reponse.Category
import com.dorririx.yanwangge.data.reponse.Entrust
import com.dorririx.yanwangge.data.reponse.User
import com.dorririx.yanwangge.databinding.ItemHomeMessageBinding
import com.dorririx.yanwangge.databinding.ItemHomeOnlineEntrustBinding
import com.dorririx.yanwangge.shownTexts
import com.dorririx.yanwangge.ui.home.HomeFragment
import com.dorririx.yanwangge.ui.home.HomeSubFragment
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.fixed.confirm.HomeFixedConfirmActivity
import com.dorririx.yanwangge.ui.home.fixed.detail.HomeFixedDetailActivity
import com.dorririx.yanwangge.ui.home.guide.HomeGuideActivity
import com.dorririx.yanwangge.ui.home.history.HomeHistoryActivity
import com.dorririx.yanwangge.ui.home.history.HomeHistorySubFragment
import com.dorririx.yanwangge.ui.home.message.HomeMessageActivity
import com.dorririx.yanwangge.ui.home.offline.entrust.HomeOfflineEntrustActivity
import com.dorririx.yanwangge.ui.home.online.entrust.HomeOnlineEntrustActivity
import com.dorririx.yanwangge.ui.home.online.entrust.protocol.HomeOnlineEntrustProtocolActivity
import com.dorririx.yanwangge.ui.home.search.SearchActivity
import com.dorririx.yanwangge.ui.home.search.SearchSubFragment
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import com.dorririx.yanwangge.ui.settings.information.SettingsInformationActivity
import com.dorririx.yanwangge.ui.web.VideoWebActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun start() {
        // The value is discarded; the read is there only so that the backend object and its server
        // exist before any screen is built and calls the API.
        Backend.server
    }

    @After
    fun restore() {
        // Room's clearAllTables refuses to run on the main thread, so it runs on a worker thread,
        // and join keeps the next test from starting before the tables are empty.
        logOutWhenAnswered()
        // the search history and banners stay in the app's database otherwise
        Thread { AppDatabase.getInstance().clearAllTables() }.apply { start() }.join()
    }

    // ---- helpers

    private fun certify(user: User) {
        // Sends the certification form as the logged-in user, then has the backend review that
        // application for the user's name, so later gates that check certification let this user
        // through.
        runBlocking { Api.service.applyCertification(CertificationApply("赵六", "110101199001011234", "a", "b")) }
        Backend.server.reviewCertification(user.username, 2, null)
    }

    /**
     * Blocks on the API call and unwraps data, so callers read the server's current state rather
     * than what a screen shows.
     */
    private fun detail(id: Long): AuctionDetail = runBlocking { Api.service.getAuctionDetail(id) }.data

    /**
     * Works only for lists backed by a BaseBinderAdapter; any other adapter fails here with a
     * ClassCastException.
     */
    private val RecyclerView.items: List<Any> get() = (adapter as BaseBinderAdapter).data

    private fun RecyclerView.tapItem(match: (Any) -> Boolean) {
        // Picks the first row whose data item matches, so callers choose rows by id, type or name
        // instead of depending on sort order.
        val position = items.indexOfFirst(match)
        // indexOfFirst gives -1 when nothing matches, and the failure message lists every item to
        // make the mismatch visible.
        check(position >= 0) { "no such row in $items" }
        // A row far down the list has no view holder until it is laid out, so the list scrolls to
        // it first.
        scrollToPosition(position)
        // The settle condition requires a bound holder, so the click below lands on a real item
        // view.
        settle { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewBinding> RecyclerView.row(position: Int): B {
        // Rows that are not laid out yet have no holder, so this one waits for the holder first.
        settle { findViewHolderForAdapterPosition(position) != null }
        // The cast is unchecked: if B is not the binding type the row's binder inflates, the
        // failure only shows where the binding is used.
        return (findViewHolderForAdapterPosition(position) as QuickViewBindingItemBinder.BinderVBHolder<B>).viewBinding
    }

    // ---- home tab

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun homeTabShowsCachedBannersAndFiltersTheAuctionTabsByCategory() {
        // The tall w360dp-h1400dp screen set on this test lets more list rows be laid out without
        // scrolling.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Two banners are expected, matching the rows the server's banner list leaves in the
        // table.
        settle { home.binding.banner.data.size == 2 }
        // the banners shown are those the server's list left in the Room table
        val cached = AppDatabase.getInstance().getBannerDao().getAllBanners()
        var rows: List<Banner>? = null
        // LiveData from Room only delivers through an observer, so observeForever copies each
        // emission into rows.
        cached.observeForever { rows = it }
        settle { rows?.size == 2 }
        // Compared as sets of titles, so the order the banner shows them in does not matter.
        assertEquals(rows!!.map { it.title }.toSet(), home.binding.banner.data.map { (it as Banner).title }.toSet())
        // The banner's first child is its ViewPager2, and a ViewPager2's first child is the
        // RecyclerView that holds its pages.
        val pager = home.binding.banner.getChildAt(0) as androidx.viewpager2.widget.ViewPager2
        val pages = pager.getChildAt(0) as RecyclerView
        settle { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        val shown = home.binding.banner.data[pager.currentItem] as Banner
        // Clicks whichever page is current, so the expected URL is taken from that same page's
        // Banner.
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        val web = main.started()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(shown.clickUrl, web.getStringExtra("url"))

        // The tab whose "data" argument is 1 is the unfiltered one, as the next check on several
        // categories shows.
        val all = home.childFragmentManager.fragments.filterIsInstance<HomeSubFragment>().first { it.arguments!!.getInt("data") == 1 }
        val list = all.binding.recyclerBinding.recyclerView
        settle { list.items.isNotEmpty() && !home.viewModel.refreshing && main.refreshesDone() }
        // More than one category in the list proves no filter is applied yet.
        assertTrue(list.items.map { (it as Auction).goodsCategoryId }.toSet().size > 1)
        main.tap("书画")
        // After the chip tap every row must be category 2; an empty list would also pass all, so
        // it is ruled out.
        settle { list.items.isNotEmpty() && list.items.all { (it as Auction).goodsCategoryId == 2L } }

        // The first fixed-price row in the filtered list is expected to be 7007 and to open the
        // fixed-price detail.
        list.tapItem { (it as Auction).type == 2 }
        val fixed = main.started()!!
        assertEquals(HomeFixedDetailActivity::class.java.name, fixed.component!!.className)
        assertEquals(7007L, fixed.getLongExtra("data", 0))
        // An auction row instead opens the auction detail, with its id as the "data" extra.
        list.tapItem { (it as Auction).id == 7002L }
        val auction = main.started()!!
        assertEquals(HomeAuctionDetailActivity::class.java.name, auction.component!!.className)
        assertEquals(7002L, auction.getLongExtra("data", 0))
        // the selected chip again clears the filter
        settle { !home.viewModel.refreshing && main.refreshesDone() }
        // Called between two taps of the same chip.
        tapAgainLater()
        main.tap("书画")
        // Back to several categories means the filter is gone.
        settle { list.items.map { (it as Auction).goodsCategoryId }.toSet().size > 1 }
    }

    // ---- search

    @Test
    fun searchListsMatchesInEveryTabAndKeepsTheKeywordsInHistory() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Each search tab is found by its "data" argument, and the helper returns that tab's list.
        fun tab(type: Int) = screen.supportFragmentManager.fragments.filterIsInstance<SearchSubFragment>()
            .first { it.arguments!!.getInt("data") == type }.binding.recyclerBinding.recyclerView
        fun names() = tab(1).items.map { (it as Auction).name }.toSet()
        // The condition also requires the search to be finished and refreshes done, so a list left
        // from the previous keyword cannot satisfy it.
        fun shows(names: Set<String>) = settle { names() == names && !screen.viewModel.searching && screen.refreshesDone() }
        // Before any keyword, tab 1 is expected to hold page 1, size 20, of the type-1 auction
        // list.
        shows(runBlocking { Api.service.getAuctionList(1, null, null, 1, 20) }.data.list.map { it.name }.toSet())
        fun search(keyword: String) {
            screen.binding.searchEditText.setText(keyword)
            screen.binding.searchText.performClick()
            // Called after each search, before the next tap on the same search button.
            tapAgainLater()
        }
        // "茶" matches only one item, "瓷" matches two, and repeating "茶" narrows the list back to
        // one.
        search("茶")
        shows(setOf("白瓷茶具"))
        search("瓷")
        shows(setOf("白瓷茶具", "青瓷笔洗"))
        search("茶")
        shows(setOf("白瓷茶具"))
        // newest first: a repeated keyword moves to the top
        val history = AppDatabase.getInstance().getSearchHistoryDao().getAllHistory()
        var names: List<String>? = null
        history.observeForever { names = it.map { h -> h.name } }
        // The searches were 茶, 瓷, 茶, yet the history holds two entries: the repeat does not add a
        // second row.
        settle { names == listOf("茶", "瓷") }

        // a history chip searches its keyword again
        screen.binding.searchEditText.requestFocus()
        // The history layout only counts once it is shown and lists the keyword, since the tap
        // below finds its chip by text.
        settle { screen.binding.searchHistoryLayout.isShown && screen.shownTexts().contains("瓷") }
        screen.tap("瓷")
        shows(setOf("白瓷茶具", "青瓷笔洗"))
        // The chip also writes its keyword back into the search field.
        assertEquals("瓷", screen.binding.searchEditText.text.toString())
    }

    // ---- auction history

    @Test
    fun historyListsSoldAuctionsByCategoryAndOpensTheirDetail() {
        val screen = Robolectric.buildActivity(HomeHistoryActivity::class.java).setup().get()
        val all = screen.supportFragmentManager.fragments.filterIsInstance<HomeHistorySubFragment>()
            .first { it.arguments!!.getInt("data") == 1 }.binding.recyclerBinding.recyclerView
        // The condition also requires three rows in the category strip, which is tapped later.
        settle { all.items.isNotEmpty() && screen.binding.recyclerView.adapter!!.itemCount == 3 }
        val sold = all.items.first { (it as AuctionHistory).id == 7011L } as AuctionHistory
        // A delta of 0.0 demands the exact sold price.
        assertEquals(440.0, sold.price, 0.0)
        // Matched by identity, so the very row checked above is the one tapped.
        all.tapItem { it === sold }
        assertEquals(HomeAuctionDetailActivity::class.java.name, screen.started()!!.component!!.className)

        // The category tap must not race a refresh still running.
        settle { !screen.viewModel.isRefreshing() && screen.refreshesDone() }
        screen.binding.recyclerView.tapItem { (it as Category).name == "书画" }
        // Rows must be non-empty and all category 2, as on the home tab.
        settle { all.items.isNotEmpty() && all.items.all { (it as AuctionHistory).goodsCategoryId == 2L } }
        tapAgainLater()
        // Item 7012 is fixed-price, so it opens the fixed-price detail rather than the auction
        // detail.
        all.tapItem { (it as AuctionHistory).id == 7012L }
        val fixed = screen.started()!!
        assertEquals(HomeFixedDetailActivity::class.java.name, fixed.component!!.className)
        assertEquals(7012L, fixed.getLongExtra("data", 0))
    }

    // ---- guides

    @Test
    fun guideOpensItsVideoPage() {
        val screen = Robolectric.buildActivity(HomeGuideActivity::class.java).setup().get()
        val list = screen.binding.recyclerLl.recyclerView
        // Two guide rows are expected; the tap below takes the first, because a match that is
        // always true gives position 0.
        settle { list.items.size == 2 }
        list.tapItem { true }
        val video = screen.started()!!
        assertEquals(VideoWebActivity::class.java.name, video.component!!.className)
        assertEquals("新手竞拍指南", video.getStringExtra("title"))
        // Only the path end is checked, so the test does not depend on the server's host and port.
        assertTrue(video.getStringExtra("url")!!.endsWith("/home/guide-1.html"))
    }

    // ---- messages

    @Test
    fun messagesShowAnAuctionResultClearTheCountAndLoadOlderOnes() {
        // A fresh user starts with no orders and no messages.
        newUser()
        // the running auction that ends first is won by this user's bid
        val first = runBlocking { Api.service.getAuctionList(1, null, null, 1, 100) }.data.list
            .filter { it.type == 1 && it.status == 2 }.minByOrNull { it.realEndTime }!!
        val before = detail(first.id)
        // The bid is the highest bid so far, or the starting clap price when no one has bid, plus
        // the markup: for example max 0, clap 100 and markup 10 give 110.
        runBlocking { Api.service.joinAuction(AuctionJoinFrom(first.id, (before.maxBidPrice.takeIf { it > 0 } ?: before.clapPrice) + before.markUpPrice)) }
        val now = runBlocking { Api.service.getServerTime() }.data
        // Moves the server clock 1000 units past the auction's end, read after the bid in case the
        // bid changed it, so the auction closes with this user winning.
        Backend.server.advanceClock(detail(first.id).realEndTime - now + 1000)
        // Winning that auction leaves exactly one order for the user; single fails otherwise.
        val order = runBlocking { Api.service.getAuctionOrderList(1, 1, 20) }.data.list.single()

        val screen = Robolectric.buildActivity(HomeMessageActivity::class.java).setup().get()
        settle { screen.binding.recyclerView.items.size == 1 }
        val row = screen.binding.recyclerView.row<ItemHomeMessageBinding>(0)
        assertEquals("竞拍结果通知", row.titleTv.text.toString())
        assertEquals(first.name, row.message1ContentTv.text.toString())
        assertEquals("成功", row.message3ContentTv.text.toString())
        // Opening the message screen is expected to bring the unread count to zero.
        settle { appViewModel().getMessageCount().value == 0 }
        row.detailTv.performClick()
        val opened = screen.started()!!
        assertEquals(MineAuctionOrderDetailActivity::class.java.name, opened.component!!.className)
        // The detail link opens the order behind the message, found by the order's id.
        assertEquals(order.id, opened.getLongExtra("data", 0))

        // nothing newer than the last one read: the screen loads the older ones instead
        val again = Robolectric.buildActivity(HomeMessageActivity::class.java).setup().get()
        // A second screen still shows the one message.
        settle { again.binding.recyclerView.items.size == 1 }

        // none at all: the empty page asks once more, then the screen stops asking
        newUser()
        val empty = Robolectric.buildActivity(HomeMessageActivity::class.java).setup().get()
        // The first load is complete once the posted value's refresh flag is false.
        settle { empty.viewModel.getMessages().value?.refresh == false }
        val shown = empty.viewModel.getMessages().value
        tapAgainLater()
        // Runs all pending main-looper work, so any further request the screen would make has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Same instance, not just equal, means no new value was posted after the empty page.
        assertSame(shown, empty.viewModel.getMessages().value)
    }

    // ---- online entrust

    @Test
    fun onlineEntrustAsksForBankDetailsThenPutsThePaidItemUpForAuction() {
        // The user is certified before the screen opens, because the entrust gate checks
        // certification.
        val user = newUser()
        certify(user)
        // a paid order of the user's: a fixed-price buy whose payment the back office has confirmed
        val item = detail(7003)
        val bought = runBlocking {
            Api.service.createAuctionFixedOrder(AuctionFixedOrderFrom(7003, 1, "赵六", "13900000000", "广州市天河路1号", null, null, item.clapPrice, item.invNum, item.genre))
        }.data
        // The order only becomes an entrust candidate after the back office confirms its payment.
        Backend.server.confirmAuctionPayment(bought.id)

        val screen = Robolectric.buildActivity(HomeOnlineEntrustActivity::class.java).setup().get()
        val list = screen.binding.recycler.recyclerView
        settle { list.items.size == 1 }
        // The one row is the order just paid for, matched by its id.
        assertEquals(bought.id, (list.items[0] as Entrust).id)
        list.row<ItemHomeOnlineEntrustBinding>(0).entrustTv.performClick()
        // past the gate the user is reloaded, now certified
        settle { screen.shownTexts().contains("去填写") && appViewModel().user.value!!.isCertified }
        screen.tap("去填写")
        assertEquals(SettingsInformationActivity::class.java.name, screen.started()!!.component!!.className)

        runBlocking { Api.service.updateUser(UserUpdate(bankNo = "6222020200111122223", bankName = "农业银行", bankBranch = "广州分行", bankCardAccountName = "赵六")) }
        // The stored user has to be replaced with the server's copy so the screen sees the new
        // bank details.
        appViewModel().setUser(runBlocking { Api.service.getLoginUser() }.data)
        // Called before the second tap on the same row.
        tapAgainLater()
        list.row<ItemHomeOnlineEntrustBinding>(0).entrustTv.performClick()
        // Robolectric records startActivityForResult instead of launching, so the protocol screen
        // is built by hand from the recorded intent.
        settle { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val protocol = Robolectric.buildActivity(HomeOnlineEntrustProtocolActivity::class.java, request).setup().get()
        protocol.binding.confirmTv.performClick()
        settle { protocol.shownTexts().contains("确认委托") }
        // The message lists every shown text, and the check shows that the bank number saved above
        // reaches the protocol screen.
        assertTrue(protocol.shownTexts().toString(), protocol.shownTexts().contains("6222020200111122223"))
        protocol.tap("确认委托")
        settle { protocol.shownTexts().contains("委托成功") }
        protocol.tap("我知道了")
        assertTrue(protocol.isFinishing)
        // Hands the protocol's result back to the list screen as if the framework delivered it,
        // which is what makes the list reload empty.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(protocol).resultIntent)
        settle { list.items.isEmpty() }

        // the item is up for auction among the entrusted ones, with an entrust order of the user's
        assertTrue(runBlocking { Api.service.getEntrustList(1, 20) }.data.list.isEmpty())
        // Type 4 searched by the item's name must hold exactly one auction whose sourceId is the
        // paid order.
        val entrusted = runBlocking { Api.service.getAuctionList(4, null, item.name, 1, 20) }.data.list.single { it.sourceId == bought.id }
        // The entrust order detail is looked up by that auction's id and carries the same id.
        assertEquals(entrusted.id, runBlocking { Api.service.getEntrustOrderDetail(entrusted.id) }.data.id)
    }

    // ---- offline entrust

    @Test
    fun offlineEntrustShowsItsPageAndDialsTheConfiguredNumber() {
        val screen = Robolectric.buildActivity(HomeOfflineEntrustActivity::class.java).setup().get()
        // The binding's webView is a container; the WebView proper is its first child.
        val web = screen.binding.webView.getChildAt(0) as WebView
        settle { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/content/7.html"))
        screen.binding.phoneTv.performClick()
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        val dial = screen.started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number comes from the app's configuration, and tapping only opens the dialer, with
        // ACTION_DIAL.
        assertEquals("tel:020-10000002", dial.data.toString())
    }

    // ---- auction detail and bids

    private fun auctionScreen(id: Long): HomeAuctionDetailActivity {
        // The id goes in as the "data" extra, the same extra the list taps set.
        val screen = Robolectric.buildActivity(HomeAuctionDetailActivity::class.java, Intent().putExtra("data", id)).setup().get()
        // The screen counts as ready once the running-auction status and the hTv text have both
        // appeared.
        settle { screen.binding.statusTv.text.toString() == "正在竞拍中…" && screen.binding.hTv.text.isNotEmpty() }
        return screen
    }

    @Test
    fun auctionDetailCountsDownAndTakesABidThroughTheDialog() {
        val user = newUser()
        val before = detail(7001)
        val screen = auctionScreen(7001)
        assertEquals("粉彩花鸟盘", screen.binding.nameTv.text.toString())
        assertTrue(screen.binding.dTv.isShown)
        screen.binding.bidTv.performClick()
        settle { screen.shownTexts().contains("出价") }
        screen.tap("出价")
        // One more offer than before, together with the success toast, confirms the server took
        // the bid.
        settle { toast() == "出价成功" && screen.binding.offerNumTv.text.toString() == "${before.offerNum + 1}" }
        // The same rule as the message test: the highest bid, or the clap price if there is none,
        // plus the markup.
        val bid = (before.maxBidPrice.takeIf { it > 0 } ?: before.clapPrice) + before.markUpPrice
        assertEquals(bid, detail(7001).maxBidPrice, 0.001)
        settle { screen.binding.bidListRecyclerView.items.isNotEmpty() }
        val lead = screen.binding.bidListRecyclerView.items.first() as BidRank
        assertEquals(user.nickname, lead.nickname)
        // The newest bid leads the ranking, and it is this user's.
        assertEquals(1, lead.status)
    }

    @Test
    fun bidBelowTheStepIsRefused() {
        newUser()
        val before = detail(7001)
        val screen = auctionScreen(7001)
        screen.binding.bidSmallTv.performClick()
        settle { screen.shownTexts().contains("出价") }
        // The price field lives in the dialog's window, not in the activity's binding, so it is
        // found through the decor view.
        val other = screen.window.decorView.findViewById<EditText>(R.id.price_other_et)
        other.requestFocus()
        other.setText(".")  // a price begun with its decimal point counts as 0 so far
        other.setText("1")
        screen.tap("出价")
        // A price of 1 is below the markup step, so the toast refuses it and no offer reaches the
        // server.
        assertEquals("加价不能小于加价幅度", toast())
        assertEquals(before.offerNum, detail(7001).offerNum)
    }

    // ---- fixed-price detail and confirmation

    private fun confirmScreen(id: Long) =
        Robolectric.buildActivity(HomeFixedConfirmActivity::class.java, Intent().putExtra("data", detail(id))).setup().get()

    @Test
    fun fixedPriceBuyCreatesAnOrderWithTheMessageAndOpensItUnpaid() {
        val user = newUser()
        // The address saved here is the one the confirm screen is expected to prefill.
        runBlocking { Api.service.addAddress(AddressEdit(null, "赵六", "13900000001", 1, 1, 1, "广东省广州市", "天河路1号", true)) }
        val stock = detail(7003).invNum
        val screen = Robolectric.buildActivity(HomeFixedDetailActivity::class.java, Intent().putExtra("data", 7003L)).setup().get()
        settle { screen.binding.statusTv.text.toString() == "正在竞拍中…" }
        assertEquals("库存 $stock", screen.binding.invNumTv.text.toString())
        screen.binding.buyTv.performClick()
        // An uncertified user sees a prompt instead of the confirm screen.
        settle { screen.shownTexts().any { it.startsWith("您尚未实名认证") } }
        certify(user)
        tapAgainLater()
        screen.binding.buyTv.performClick()
        settle { shadowOf(screen).peekNextStartedActivity() != null }

        // The confirm screen is built from the intent the detail screen started.
        val confirm = Robolectric.buildActivity(HomeFixedConfirmActivity::class.java, screen.started()).setup().get()
        // The prefilled address is the region followed by the street, from the address added
        // above.
        settle { confirm.binding.addressTv.text.toString() == "广东省广州市天河路1号" }
        confirm.binding.leaveMsgEt.setText("请用木盒包装")
        confirm.binding.agreeCb.isChecked = true
        confirm.binding.submitTv.performClick()
        settle { confirm.shownTexts().contains("立即支付") }
        confirm.tap("立即支付")  // no pay way is preset for this user: the list of ways opens
        settle { confirm.shownTexts().contains("支付宝") }
        confirm.tap("支付宝")
        tapAgainLater()
        confirm.tap("立即支付")
        settle { shadowOf(confirm).peekNextStartedActivity() != null }
        val opened = confirm.started()!!
        assertEquals(MineAuctionOrderDetailActivity::class.java.name, opened.component!!.className)
        val order = runBlocking { Api.service.getAuctionOrderDetail(opened.getLongExtra("data", 0), null) }.data
        // Status 1 is the order as it stands after the Alipay tap, still unpaid as the test name
        // says.
        assertEquals(1, order.status)
        assertEquals("请用木盒包装", order.leaveMsg)
        // Buying one item takes one off the stock.
        assertEquals(stock - 1, detail(7003).invNum)
    }

    @Test
    fun fixedPriceBuyWithTheAgreementUncheckedIsRefused() {
        newUser()
        val stock = detail(7003).invNum
        val confirm = confirmScreen(7003)
        settle { confirm.binding.numberTv.text.toString() == "1" }
        confirm.binding.submitTv.performClick()
        assertEquals("请查看并勾选“同意《提货协议》”", toast())
        // Lets one second of main-looper time pass, so any delayed dialog would have shown up by
        // the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!confirm.shownTexts().contains("立即支付"))
        // The stock is unchanged, so no order was created.
        assertEquals(stock, detail(7003).invNum)
    }

    @Test
    fun quantityCannotPassTheStock() {
        val stock = detail(7007).invNum
        val confirm = confirmScreen(7007)
        settle { confirm.binding.numberTv.text.toString() == "1" }
        // Starting from 1, stock clicks try to reach stock + 1: with a stock of 3 the count goes
        // to 2 and 3, and the third click is refused.
        repeat(stock) {
            confirm.binding.plusIv.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("库存不足", toast())
        // The quantity stops at the stock.
        assertEquals("$stock", confirm.binding.numberTv.text.toString())
    }
}
