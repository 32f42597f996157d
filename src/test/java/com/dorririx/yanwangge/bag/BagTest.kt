/*
 * Drives the lucky-bag screens under Robolectric against Backend.server. The helpers give a new
 * user love value by crediting contribution and exchanging it. Another helper makes the seed
 * player join so a two-member group forms. For a win, the server's clock moves a minute to the rob
 * time before robbing. Tests then open the tab, detail, pick-up, order and record screens and
 * check list rows, toasts, server state and the activities they start. List rows are read by
 * laying each RecyclerView out at screen size. Waits use settle, so the screens' countdowns and
 * refreshes advance.
 */
package com.dorririx.yanwangge.bag

import com.dorririx.yanwangge.logOutWhenAnswered
import com.dorririx.yanwangge.newUser
import com.dorririx.yanwangge.start
import com.dorririx.yanwangge.view
import com.dorririx.yanwangge.tap
import com.dorririx.yanwangge.started
import com.dorririx.yanwangge.toast
import com.dorririx.yanwangge.tapAgainLater
import com.dorririx.yanwangge.settle
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorririx.yanwangge.Backend
import com.dorririx.yanwangge.PASSWORD
import com.dorririx.yanwangge.appViewModel
import com.dorririx.yanwangge.data.form.BagOrderFrom
import com.dorririx.yanwangge.data.form.ContributeToLove
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.Bag
import com.dorririx.yanwangge.data.reponse.User
import com.dorririx.yanwangge.shownTexts
import com.dorririx.yanwangge.ui.bag.BagFragment
import com.dorririx.yanwangge.ui.bag.BagReservedFragment
import com.dorririx.yanwangge.ui.bag.BagAvailableFragment
import com.dorririx.yanwangge.ui.bag.detail.not.over.BagDetailNotOverActivity
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverActivity
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverDescriptionFragment
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverRecordFragment
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverRuleFragment
import com.dorririx.yanwangge.databinding.ItemBagDetailRecordBinding
import com.dorririx.yanwangge.ui.bag.mine.BagMineActivity
import com.dorririx.yanwangge.ui.bag.mine.record.BagMineRecordFragment
import com.dorririx.yanwangge.ui.bag.mine.winning.BagMineWinningFragment
import com.dorririx.yanwangge.ui.bag.order.BagOrderActivity
import com.dorririx.yanwangge.ui.bag.order.detail.BagOrderDetailActivity
import com.dorririx.yanwangge.ui.bag.pick.up.BagPickUpActivity
import com.dorririx.yanwangge.ui.bag.record.BagRecordActivity
import com.dorririx.yanwangge.ui.home.online.entrust.HomeOnlineEntrustActivity
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.mine.address.select.MineAddressSelectActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BagTest {

    companion object {
        /** The seed-bags.json user who joins a group to form it. */
        const val PLAYER = "13800000301"

        /** The seed bag of two-member groups whose rob time comes a minute after the group opens. */
        const val PAIR_BAG = 1L
    }

    @After
    fun logOut() = logOutWhenAnswered()

    /** A new user (see newUser) holding [love] love value, exchanged from credited contribution. */
    private fun newUserWithLove(love: Int): User = newUser().also {
        // Credits ten contribution per unit of love (for example, 5 love means 50.0), then
        // exchanges it for love. newUser has just made this user the app's user, so the exchange
        // is made as this user.
        Backend.server.creditContribution(it.username, love * 10.0)
        runBlocking { Api.service.contributeToLove(ContributeToLove(love)) }
    }

    /** Runs [block] as the seed player, then makes [me] the app's user again. */
    private fun <T> asPlayer(me: User, block: suspend () -> T): T {
        // The seed player logs in with the same PASSWORD as the seed user.
        val player = runBlocking { Api.service.loginWithPassword(UserLoginPassword(PLAYER, PASSWORD)) }.data
        // Once the player is the app's user, the API calls in block run as the player.
        appViewModel().setUser(player)
        return try {
            runBlocking { block() }
        } finally {
            appViewModel().setUser(me)
        }
    }

    /** The group of [groupId] as the app's user sees it. */
    private fun bag(groupId: Long): Bag = runBlocking { Api.service.getBag(groupId = groupId) }.data

    /** The player joins the group of [groupId] unless it is formed already. */
    private fun form(me: User, groupId: Long) {
        // A pair group is full at two members, so calling form on an already-formed group adds no
        // one.
        if (bag(groupId).joinNum < 2) asPlayer(me) { Api.service.joinBag(Id(PAIR_BAG)) }
    }

    /** [me] reserves the pair bag, the group forms, its rob time comes and [me] robs it first: the won group. */
    private fun won(me: User = newUser()): Bag {
        // Crediting 100.0 contribution and exchanging 10 love lets the user reserve the pair bag.
        Backend.server.creditContribution(me.username, 100.0)
        runBlocking { Api.service.contributeToLove(ContributeToLove(10)) }
        // joinBag answers with the group the user was placed in.
        val groupId = runBlocking { Api.service.joinBag(Id(PAIR_BAG)) }.data.groupId
        form(me, groupId)
        // Moving the server's clock one minute reaches the pair bag's rob time.
        Backend.server.advanceClock(60_000)
        // The winning flag shows this user robbed first.
        assertTrue(runBlocking { Api.service.robBag(Id(bag(groupId).joinId!!)) }.data.winning)
        // The bag is read again so the returned one carries the won state.
        return bag(groupId)
    }

    /** The row at [position] once the list holds it (not the empty view), laid out in a screen-sized list. */
    private fun RecyclerView.row(position: Int): View {
        // settle keeps the clock moving, so the list can load and its countdowns can tick while
        // this waits.
        settle {
            val adapter = adapter!!
            // The adapter's empty view sits at position 0, so a count check alone would take it
            // for a row.
            adapter.itemCount > position && adapter.getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW && run {
                // View holders exist only after layout, and the lists get no height of their own
                // here.
                layOut()
                findViewHolderForAdapterPosition(position) != null
            }
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lays this view out screen-sized (the screens' weighted pagers and lists get no height of their own here). */
    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Collects the text of every TextView depth-first, whether shown or not, unlike shownTexts.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun bagTabListsReservedAndBookableBagsAndItsLinksAskForLogin() {
        // Starts the server with nobody logged in.
        Backend.server
        val main = start(MainActivity::class.java)
        main.binding.navLuckyBagTv.performClick()
        settle { main.supportFragmentManager.fragments.any { it is BagFragment && it.isResumed } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BagFragment>().first()
        // Clears earlier starts, so the peek below sees only what the refresh opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // While logged out, a pull on the tab opens the password login screen, as does the order
        // link.
        tab.binding.refreshLayout.autoRefresh()
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(UserLoginPasswordActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        tab.binding.myOrderTv.performClick()
        assertEquals(UserLoginPasswordActivity::class.java.name, main.started().component!!.className)

        // logged in, with a reservation in a three-member group: a pull loads both lists
        newUserWithLove(5)
        // With exactly 5 love, the user reserves bag 2, which the row shows as a three-member bag
        // costing 5.
        runBlocking { Api.service.joinBag(Id(2)) }
        tab.binding.refreshLayout.autoRefresh()
        val reserved = tab.childFragmentManager.fragments.filterIsInstance<BagReservedFragment>().first()
        val row = reserved.binding.recyclerBinding.recyclerView.row(0).texts()
        assertTrue(row.toString(), row.containsAll(listOf("三人福袋", "预约中", "消耗爱心值：5")) && row.any { it.startsWith("秒抢时间：") })
        // the countdown ticks without asking the server again
        val loaded = reserved.viewModel.joinedLiveData.value
        // Two seconds of looper time let the countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The same LiveData value object afterwards means the list was not reloaded.
        assertSame(loaded, reserved.viewModel.joinedLiveData.value)

        // Page 1 of the tab's pager holds the bookable bags.
        tab.binding.viewPager.currentItem = 1
        settle { tab.childFragmentManager.fragments.any { it is BagAvailableFragment && it.isResumed } }
        val bookable = tab.childFragmentManager.fragments.filterIsInstance<BagAvailableFragment>().first()
        val first = bookable.binding.recyclerBinding.recyclerView.row(0).texts()
        assertTrue(first.toString(), first.contains("双人福袋") && first.any { it.startsWith("倒计时") })

        // Waits out the click guard, because myOrderTv was clicked earlier in this test.
        tapAgainLater()
        for ((link, screen) in listOf(tab.binding.myBagTv to BagMineActivity::class.java, tab.binding.myOrderTv to BagOrderActivity::class.java,
                tab.binding.lotteryRecordTv to BagRecordActivity::class.java)) {
            // Once logged in, each link opens its screen directly.
            link.performClick()
            assertEquals(screen.name, main.started().component!!.className)
        }
        tab.binding.bagRulesTv.performClick()
        // The rules screen starts asynchronously, so the test waits for it, then checks its title
        // extra.
        settle { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("锦囊规则", main.started().getStringExtra("title"))
    }

    @Test
    fun aReservedGroupLeftUnformedReadsEndedOnceItsRobTimeComes() {
        // With 10 love, the user reserves the pair bag alone, so the group never forms.
        newUserWithLove(10)
        runBlocking { Api.service.joinBag(Id(PAIR_BAG)) }
        val main = start(MainActivity::class.java)
        main.binding.navLuckyBagTv.performClick()
        settle { main.supportFragmentManager.fragments.any { it is BagFragment && it.isResumed } }
        val reserved = main.supportFragmentManager.fragments.filterIsInstance<BagFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<BagReservedFragment>().first()
        val list = reserved.binding.recyclerBinding.recyclerView
        assertTrue(list.row(0).texts().contains("预约中"))
        // its countdown ends a member short: the list reloads once and shows what the backend made of it
        Backend.server.advanceClock(60_000)
        // 61 seconds takes the countdown past its end, which triggers the list's reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        settle { list.row(0).texts().contains("已结束") }
    }

    @Test
    fun reservingShowsTheTipsAndRobbingAStartedGroupOpensTheResult() {
        val me = newUserWithLove(10)
        val screen = start(BagDetailNotOverActivity::class.java, Intent().putExtra("id", PAIR_BAG))
        // tap finds the text and clicks its nearest clickable ancestor.
        screen.tap("立即预约")
        screen.view("预约成功")
        // A joinId on the screen's bag shows the reservation was recorded.
        settle { screen.viewModel.bagLiveData.value?.joinId != null }
        val groupId = screen.viewModel.bagLiveData.value!!.groupId
        form(me, groupId)
        Backend.server.advanceClock(60_000)

        // Opened by groupId after the rob time, the detail screen offers the rob button.
        val started = start(BagDetailNotOverActivity::class.java, Intent().putExtra("groupId", groupId))
        started.tap("立即秒抢")
        // Robbing finishes this screen and opens the finished detail with the groupId in "data".
        settle { started.isFinishing }
        val result = started.started()
        assertEquals(BagDetailOverActivity::class.java.name, result.component!!.className)
        assertEquals(groupId, result.getLongExtra("data", 0))
        start(BagDetailOverActivity::class.java, result).view("恭喜您已中奖")
    }

    @Test
    fun reservingIsRefusedWhenTheLoveValueIsShort() {
        // A user with no love value.
        newUser()
        val screen = start(BagDetailNotOverActivity::class.java, Intent().putExtra("id", PAIR_BAG))
        screen.tap("立即预约")
        settle { toast() == "爱心值不足" }
        assertFalse(screen.shownTexts().contains("预约成功"))
        // Reading the bag by id shows no joinId, so no reservation was made.
        assertEquals(null, runBlocking { Api.service.getBag(id = PAIR_BAG) }.data.joinId)
    }

    @Test
    fun anEndedGroupTakesNoReservation() {
        newUserWithLove(10)
        val groupId = runBlocking { Api.service.joinBag(Id(PAIR_BAG)) }.data.groupId
        // This user's group now reaches its rob time a member short.
        Backend.server.advanceClock(60_000)  // its rob time comes a member short
        // A second user with 10 love opens that group and taps its ended button.
        newUserWithLove(10)
        start(BagDetailNotOverActivity::class.java, Intent().putExtra("groupId", groupId)).tap("秒抢结束")
        tapAgainLater()
        // The love value is still exactly 10, so the tap spent nothing.
        assertEquals(10.0, runBlocking { Api.service.getLoginUser() }.data.loveValue, 0.0)
    }

    @Test
    fun finishedDetailNumbersTheRobsAndPicksUpOrShowsTheOrder() {
        val bag = won()
        // The seed player robs the same group second, while the app's user stays the winner.
        asPlayer(appViewModel().user.value!!) { Api.service.robBag(Id(Api.service.getBag(groupId = bag.groupId).data.joinId!!)) }
        val screen = start(BagDetailOverActivity::class.java, Intent().putExtra("data", bag.groupId))
        val records = screen.supportFragmentManager.fragments.filterIsInstance<BagDetailOverRecordFragment>().first()
        // "2" is the number of robs recorded for the group.
        settle { records.binding.numberTv.text == "2" }
        val list = records.binding.recyclerBinding.recyclerView
        // Row 0 is the winner's: numbered 1, won, and marked as mine; row 1 is the player's and is
        // not marked.
        val mineRow = ItemBagDetailRecordBinding.bind(list.row(0))
        assertEquals(listOf("1", "中奖"), listOf(mineRow.numberTv.text.toString(), mineRow.statusTv.text.toString()))
        assertTrue(mineRow.mineTv.isShown)
        val otherRow = ItemBagDetailRecordBinding.bind(list.row(1))
        assertEquals(listOf("2", "未中奖"), listOf(otherRow.numberTv.text.toString(), otherRow.statusTv.text.toString()))
        assertFalse(otherRow.mineTv.isShown)
        screen.binding.navTl.getTabAt(1)!!.select()
        // The pager is laid out each round, because it has no height of its own here.
        settle { screen.binding.viewPager.layOut(); screen.supportFragmentManager.fragments.any { it is BagDetailOverDescriptionFragment && it.isResumed } }
        val description = screen.supportFragmentManager.fragments.filterIsInstance<BagDetailOverDescriptionFragment>().first()
        settle { description.binding.recyclerView.adapter!!.itemCount == 2 }
        screen.binding.navTl.getTabAt(2)!!.select()
        settle {
            screen.binding.viewPager.layOut()
            // The rules text is checked by its opening words, 满2人成团.
            screen.supportFragmentManager.fragments.filterIsInstance<BagDetailOverRuleFragment>().firstOrNull()?.binding?.contentTv?.text?.startsWith("满2人成团") == true
        }
        screen.tap("取货")
        val pickUp = screen.started()
        assertEquals(BagPickUpActivity::class.java.name, pickUp.component!!.className)
        // The pick-up screen receives the whole Bag parcelable, identified by its joinId.
        assertEquals(bag.joinId, pickUp.getParcelableExtra<Bag>("data")!!.joinId)

        // An order made with mode 2 and no address changes the finished detail's button to the
        // order link, which opens the order by id.
        val order = runBlocking { Api.service.createBagOrder(BagOrderFrom(bag.joinId!!, 2, address = null)) }.data
        val picked = start(BagDetailOverActivity::class.java, Intent().putExtra("data", bag.groupId))
        picked.tap("已取货 查看订单")
        assertEquals(order.id, picked.started().getLongExtra("data", 0))
    }

    @Test
    fun pickingUpByExpressWithoutAnAddressIsRefused() {
        val bag = won()
        // The won bag goes to the pick-up screen as its "data" parcelable.
        val screen = start(BagPickUpActivity::class.java, Intent().putExtra("data", bag))
        screen.binding.agreeCb.isChecked = true
        screen.binding.submitBt.performClick()
        // Even with the agreement box checked, an express pick-up without an address is refused
        // with a toast. The bag stays not picked up.
        assertEquals("请选择收货地址", toast())
        assertEquals(false, bag(bag.groupId).isPickUp)
    }

    @Test
    fun pickingUpByExpressSendsThePickedAddressAndOpensTheOrder() {
        val bag = won()
        val screen = start(BagPickUpActivity::class.java, Intent().putExtra("data", bag))
        screen.binding.submitBt.performClick()
        // With no agreement checked, that toast comes before the address check.
        assertEquals("请查看并勾选“同意《提货协议》”", toast())
        screen.binding.addAddressTv.performClick()
        val select = screen.started()
        assertEquals(MineAddressSelectActivity::class.java.name, select.component!!.className)
        val address = Address(7, 0, "张三", "13912345678", 440000, 440100, 440106, "广东省广州市天河区", "体育西路1号", true, 0, 0)
        // The address arrives as if the select screen had returned it.
        shadowOf(screen).receiveResult(select, Activity.RESULT_OK, Intent().putExtra("data", address))
        assertEquals("张三", screen.binding.addressNameTv.text.toString())
        screen.binding.leaveMsgEt.setText("周末送")
        screen.binding.agreeCb.isChecked = true
        tapAgainLater()
        screen.binding.submitBt.performClick()
        // The submit opens a confirmation that must be accepted.
        screen.tap("确认")
        settle { screen.isFinishing }
        val detail = screen.started()
        assertEquals(BagOrderDetailActivity::class.java.name, detail.component!!.className)
        // The order detail is opened with entrust=true. The stored order has the address joined
        // into one line, the note, and status 2. Its id also goes back to the caller.
        assertTrue(detail.getBooleanExtra("entrust", false))
        val order = runBlocking { Api.service.getBagOrderDetail(detail.getLongExtra("data", 0)) }.data
        assertEquals(listOf("张三", "13912345678", "广东省广州市天河区体育西路1号", "周末送", 2),
            listOf(order.deliveryName, order.deliveryPhone, order.deliveryAddress, order.leaveMsg, order.status))
        assertEquals(order.id, shadowOf(screen).resultIntent.getLongExtra("data", 0))
    }

    @Test
    fun bagOrdersAreListedShippedOnesReceivedAndStorePickupOffersEntrusting() {
        val first = won()
        // Reusing the app's user gives that user a second won bag.
        val second = won(appViewModel().user.value!!)
        // Mode 1 with an address makes an order that Backend.server then ships with a carrier and
        // a tracking number.
        val shipped = runBlocking { Api.service.createBagOrder(BagOrderFrom(first.joinId!!, 1, "张三", "13912345678", "体育西路1号", "", null)) }.data
        Backend.server.shipBagOrder(shipped.id, "顺丰速运", "SF1001")
        val pickup = runBlocking { Api.service.createBagOrder(BagOrderFrom(second.joinId!!, 2, address = null)) }.data

        val list = start(BagOrderActivity::class.java)
        // Row 0 is the store pick-up order and row 1 the shipped one; tapping the shipped row
        // opens its id.
        assertTrue(list.binding.recyclerLl.recyclerView.row(0).texts().contains("待取货"))
        val row = list.binding.recyclerLl.recyclerView.row(1)
        assertTrue(row.texts().contains("待收货"))
        row.performClick()
        assertEquals(shipped.id, list.started().getLongExtra("data", 0))

        val detail = start(BagOrderDetailActivity::class.java, Intent().putExtra("data", shipped.id))
        // Tapping the carrier line copies the tracking number; tapping the number field copies the
        // order number.
        detail.tap("顺丰速运 SF1001")
        assertEquals("快递单号复制成功", toast())
        detail.binding.numberTv.performClick()
        assertEquals("订单编号复制成功", toast())
        detail.binding.submitBt.performClick()
        // Confirming receipt hides the button; the order's status becomes 4.
        settle { !detail.binding.submitBt.isShown }
        assertEquals(4, runBlocking { Api.service.getBagOrderDetail(shipped.id) }.data.status)

        // With entrust=true, the store pick-up order shows the entrust tip, whose link opens the
        // entrust screen.
        val store = start(BagOrderDetailActivity::class.java, Intent().putExtra("data", pickup.id).putExtra("entrust", true))
        store.view("委托拍卖提示")
        store.tap("去委托拍卖")
        assertEquals(HomeOnlineEntrustActivity::class.java.name, store.started().component!!.className)
    }

    @Test
    fun lotteryResultsAndMyBagsOpenTheFinishedDetailOfTheirGroup() {
        val bag = won()
        val results = start(BagRecordActivity::class.java)
        // The won group's position in the record list is looked up, because other groups may come
        // before it.
        settle { results.viewModel.getRecordState().value?.list?.any { it.groupId == bag.groupId } == true }
        val at = results.viewModel.getRecordState().value!!.list!!.indexOfFirst { it.groupId == bag.groupId }
        val row = results.binding.recyclerLl.recyclerView.row(at)
        assertTrue(row.texts().toString(), row.texts().containsAll(listOf("双人福袋", "成功", "参与人数：2人")))
        row.performClick()
        assertEquals(bag.groupId, results.started().getLongExtra("data", 0))

        val mine = start(BagMineActivity::class.java)
        val winning = mine.supportFragmentManager.fragments.filterIsInstance<BagMineWinningFragment>().first()
        // The first row of the winning page opens the finished detail of the won group.
        winning.binding.recyclerBinding.recyclerView.row(0).performClick()
        assertEquals(bag.groupId, mine.started().getLongExtra("data", 0))
        // Page 1 of the pager holds this user's record list.
        mine.binding.viewPager.currentItem = 1
        settle { mine.supportFragmentManager.fragments.any { it is BagMineRecordFragment && it.isResumed } }
        val records = mine.supportFragmentManager.fragments.filterIsInstance<BagMineRecordFragment>().first()
        val record = records.binding.recyclerBinding.recyclerView.row(0)
        assertTrue(record.texts().contains("中奖"))
        record.performClick()
        assertEquals(bag.groupId, mine.started().getLongExtra("data", 0))
    }
}
