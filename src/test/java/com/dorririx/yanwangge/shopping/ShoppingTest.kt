/*
 * Covers the shopping tab, the goods detail screens and order confirmation against Backend.server.
 * Goods 101 to 103 are priced in yuan and 201 and 202 in contribution value, and each flow runs
 * from taps through to the order or stock the backend reports. goods reads an item from
 * Api.service, confirm builds the confirmation screen around such an item, and tapRow waits for a
 * list position to be bound before clicking it. Teardown brings the server back up and logs out,
 * since the first test ends with the server down.
 */
package com.dorririx.yanwangge.shopping

import com.dorririx.yanwangge.logOutWhenAnswered
import com.dorririx.yanwangge.tapAgainLater
import com.dorririx.yanwangge.newUser
import com.dorririx.yanwangge.tap
import com.dorririx.yanwangge.started
import com.dorririx.yanwangge.toast
import com.dorririx.yanwangge.settle
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dorririx.yanwangge.Backend
import com.dorririx.yanwangge.appViewModel
import com.dorririx.yanwangge.data.form.AddressEdit
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Shopping
import com.dorririx.yanwangge.logIn
import com.dorririx.yanwangge.shownTexts
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.mine.MineFragment
import com.dorririx.yanwangge.ui.mine.shopping.order.detail.MineShoppingOrderDetailActivity
import com.dorririx.yanwangge.ui.shopping.ShoppingFragment
import com.dorririx.yanwangge.ui.shopping.ShoppingSubFragment
import com.dorririx.yanwangge.ui.shopping.cash.ShoppingCashDetailActivity
import com.dorririx.yanwangge.ui.shopping.confirm.ShoppingConfirmActivity
import com.dorririx.yanwangge.ui.shopping.contribution.ShoppingContributionDetailActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingTest {

    @After
    fun restore() {
        Backend.server.setDown(false)
        logOutWhenAnswered()
    }

    private fun goods(id: Long): Shopping = runBlocking { Api.service.getShopping(id) }.data

    /**
     * The confirmation screen takes the whole Shopping object in "data", not just an id.
     */
    private fun confirm(goods: Shopping): ShoppingConfirmActivity =
        Robolectric.buildActivity(ShoppingConfirmActivity::class.java, Intent().putExtra("data", goods)).setup().get()

    private fun RecyclerView.tapRow(position: Int) {
        // findViewHolderForAdapterPosition returns null until that row is laid out, so the click
        // waits for it.
        settle { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun shoppingTabPagesTheColumnsJumpsToContributionsAndRestoresItsPagesWhenTheServiceIsDown() {
        logIn()
        fun shoppingTab(main: MainActivity): ShoppingFragment {
            main.binding.navShoppingTv.performClick()
            // The tab is used only once its three column tabs exist, meaning the column list has
            // arrived.
            settle { main.supportFragmentManager.fragments.filterIsInstance<ShoppingFragment>().firstOrNull()?.binding?.navTl?.tabCount == 3 }
            return main.supportFragmentManager.fragments.filterIsInstance<ShoppingFragment>().first()
        }
        fun ShoppingFragment.page(columnId: Long): RecyclerView {
            // Pages are matched by their goodsColumnId argument. Tab 0 holds column 1, tab 1 holds
            // column 2, and tab 2 holds column 0, the contribution column.
            fun find() = childFragmentManager.fragments.filterIsInstance<ShoppingSubFragment>().firstOrNull { it.arguments!!.getLong("goodsColumnId") == columnId }
            settle { find() != null }
            return find()!!.binding.recyclerBinding.recyclerView
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shopping = shoppingTab(main)
        val tabs = (0 until 3).map { shopping.binding.navTl.getTabAt(it)!!.text.toString().trim() }
        assertEquals(listOf("生鲜食品", "酒水饮料", "贡献值专区"), tabs)
        shopping.page(1L).tapRow(0)
        val cash = main.started()!!
        assertEquals(ShoppingCashDetailActivity::class.java.name, cash.component!!.className)
        assertEquals(101L, cash.getLongExtra("data", 0))
        // the last column, reached by tapping past the others, shows its goods without a pull
        shopping.binding.navTl.getTabAt(1)!!.view.performClick()
        // Each tab tap moves to the next column, and the test waits until that column's page shows
        // items before moving on.
        settle { shopping.page(2L).adapter!!.itemCount > 0 }
        shopping.binding.navTl.getTabAt(2)!!.view.performClick()
        settle { shopping.page(0L).adapter!!.itemCount > 0 }
        shopping.binding.navTl.getTabAt(0)!!.view.performClick()

        // the Mine tab's exchange area comes back here on the contribution page
        main.binding.navMineTv.performClick()
        // The exchange area is tapped only once the Mine fragment is resumed.
        settle { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().binding.exchangeAreaTv.performClick()
        // Both the shopping nav button and pager index 2 must be reached before the contribution
        // page is tapped.
        settle { main.binding.navShoppingTv.isChecked && shopping.binding.viewPagerView.currentItem == 2 }
        shopping.page(0L).tapRow(0)
        val contribution = main.started()!!
        assertEquals(ShoppingContributionDetailActivity::class.java.name, contribution.component!!.className)
        assertEquals(201L, contribution.getLongExtra("data", 0))

        // the pages saved by the load above come back while the service is down
        Backend.server.setDown(true)
        val offline = shoppingTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // A new MainActivity still shows the saved column titles even though the service is down.
        assertEquals("贡献值专区", offline.binding.navTl.getTabAt(2)!!.text.toString().trim())
    }

    @Test
    fun cashDetailShowsTheGoodsAndBuysPastTheCertificationGate() {
        val user = newUser()
        val screen = Robolectric.buildActivity(ShoppingCashDetailActivity::class.java, Intent().putExtra("data", 101L)).setup().get()
        // The detail is ready once the name is shown and the image list holds its two items.
        settle { screen.binding.nameTv.text.isNotEmpty() && screen.binding.recyclerView.adapter!!.itemCount == 2 }
        assertEquals("五常大米 5kg", screen.binding.nameTv.text.toString())
        assertEquals("￥59.90", screen.binding.sellPriceTv.text.toString())
        assertEquals("可获得爱心值：5", screen.binding.loveValueTv.text.toString())
        // Stock is compared with the backend's live value, since the confirmation test below
        // lowers item 101's inventory by 2.
        assertEquals("库存：${goods(101).inventory}", screen.binding.inventoryTv.text.toString())
        assertEquals(2, screen.binding.banner.data.size)

        screen.binding.ruleTv.performClick()
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("现金购物说明", screen.started()!!.getStringExtra("title"))

        screen.binding.buyTv.performClick()
        // A user without certification gets the certification prompt instead of the confirmation
        // screen.
        settle { screen.shownTexts().any { it.startsWith("您尚未实名认证") } }
        runBlocking { Api.service.applyCertification(CertificationApply("王五", "110101199001011234", "a", "b")) }
        // After the application is reviewed with result 2, the next buy tap gets past the gate.
        Backend.server.reviewCertification(user.username, 2, null)
        tapAgainLater()
        screen.binding.buyTv.performClick()
        settle { shadowOf(screen).peekNextStartedActivity() != null }
        val confirm = screen.started()!!
        assertEquals(ShoppingConfirmActivity::class.java.name, confirm.component!!.className)
        assertEquals(101L, confirm.getParcelableExtra<Shopping>("data")!!.id)

        val soldOut = Robolectric.buildActivity(ShoppingCashDetailActivity::class.java, Intent().putExtra("data", 102L)).setup().get()
        settle { soldOut.binding.nameTv.text.isNotEmpty() }
        soldOut.binding.buyTv.performClick()
        settle { toast() == "库存不足" }
        // For item 102, the stock toast appears and no activity is started.
        assertNull(soldOut.started())
    }

    @Test
    fun contributionDetailAsksToLogInThenOpensTheConfirmation() {
        Backend.server
        val screen = Robolectric.buildActivity(ShoppingContributionDetailActivity::class.java, Intent().putExtra("data", 202L)).setup().get()
        settle { screen.binding.nameTv.text.isNotEmpty() && screen.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("帆布购物袋", screen.binding.nameTv.text.toString())
        assertEquals("30贡献值", screen.binding.sellPriceTv.text.toString())
        assertEquals("库存：${goods(202).inventory}", screen.binding.inventoryTv.text.toString())

        screen.binding.buyTv.performClick()
        // The login screen is started through the application rather than through the detail
        // screen, so it is read there.
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UserLoginPasswordActivity::class.java.name, login.component!!.className)

        logIn()
        tapAgainLater()
        screen.binding.buyTv.performClick()
        val confirm = screen.started()!!
        assertEquals(ShoppingConfirmActivity::class.java.name, confirm.component!!.className)
        assertEquals(202L, confirm.getParcelableExtra<Shopping>("data")!!.id)
    }

    @Test
    fun cashConfirmationOrdersWithTheLeaveMessageAndOpensTheUnpaidOrder() {
        newUser()
        runBlocking { Api.service.addAddress(AddressEdit(null, "赵六", "13912345678", 440000, 440100, 440106, "广东省广州市天河区", "体育西路1号", true)) }
        val inventory = goods(101).inventory
        val screen = confirm(goods(101))
        // The new address is the default, so the screen fills it in; its name appearing shows the
        // address was loaded.
        settle { screen.binding.nameTv.text.toString() == "赵六" }
        assertEquals("￥59.90", screen.binding.priceTv.text.toString())
        screen.binding.plusIv.performClick()
        settle { screen.binding.numberTv.text.toString() == "2" }
        // Raising the count to 2 doubles the unit price: 59.90 × 2 = 119.80.
        assertEquals("￥119.80", screen.binding.totalPriceTv.text.toString())
        screen.binding.leaveMsgEt.setText("请周末送达")

        screen.binding.submitTv.performClick()
        // Without the agreement ticked, submit is refused at once.
        assertEquals("请查看并勾选“同意《提货协议》”", toast())
        screen.binding.agreeCb.isChecked = true
        tapAgainLater()
        screen.binding.submitTv.performClick()
        settle { screen.shownTexts().contains("立即支付") }
        // a new user has no pay way of its own: paying opens the list, Alipay is picked, then paid with
        screen.tap("立即支付")
        settle { screen.shownTexts().contains("支付宝") }
        screen.tap("支付宝")
        tapAgainLater()
        screen.tap("立即支付")
        settle { shadowOf(screen).peekNextStartedActivity() != null }

        val detail = screen.started()!!
        assertEquals(MineShoppingOrderDetailActivity::class.java.name, detail.component!!.className)
        val order = runBlocking { Api.service.getShoppingOrderDetail(detail.getLongExtra("data", 0)) }.data
        assertEquals("请周末送达", order.leaveMsg)
        // The created order reports status 1 and count 2, along with the pay way and pickup way
        // chosen on this screen.
        assertEquals(listOf(1, 2, 1, 1), listOf(order.status, order.num, order.payWay, order.pickupWay))
        assertEquals("赵六", order.deliveryName)
        assertEquals(119.8, order.amount, 0.001)
        // Stock falls by the ordered count of 2 at order time, even though the order is unpaid.
        assertEquals(inventory - 2, goods(101).inventory)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun contributionExchangeAtTheStoreTakesTheValueAndOpensTheOrder() {
        val user = newUser()
        // Crediting 30 exactly covers item 202's price of 30 contribution value.
        Backend.server.creditContribution(user.username, 30.0)
        val screen = confirm(goods(202))
        settle { screen.binding.priceTv.text.toString() == "30贡献值" }
        screen.binding.pickupMethodTv.performClick()
        screen.tap("到店取货")
        // Choosing store pickup shows the customer-service line ending in the phone number.
        settle { screen.binding.customerServiceTv.isShown && screen.binding.customerServiceTv.text.endsWith("020-10000001") }
        screen.binding.customerServiceTv.performClick()
        val dial = screen.started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Tapping that line starts a dial intent for the same number.
        assertEquals("tel:020-10000001", dial.dataString)

        screen.binding.leaveMsgEt.setText("下午来取")
        screen.binding.agreeCb.isChecked = true
        screen.binding.exchangeTv.performClick()
        settle { screen.shownTexts().contains("确认兑换该商品吗?") }
        screen.tap("确定")
        settle { shadowOf(screen).peekNextStartedActivity() != null }

        val detail = screen.started()!!
        assertEquals(MineShoppingOrderDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getBooleanExtra("entrust", false))
        val order = runBlocking { Api.service.getShoppingOrderDetail(detail.getLongExtra("data", 0)) }.data
        // Store pickup gives pickupWay 2, and the order starts at status 6, the status the orders
        // test lists as awaiting pickup.
        assertEquals(listOf(2, 6, 2), listOf(order.payType, order.status, order.pickupWay))
        assertEquals("下午来取", order.leaveMsg)
        // After the exchange, the credited 30 minus the price of 30 leaves 0.
        assertEquals(0.0, runBlocking { Api.service.getLoginUser() }.data.contributeValue, 0.001)
        // the order opened waits to be picked up and offers to entrust it for auction
        val opened = Robolectric.buildActivity(MineShoppingOrderDetailActivity::class.java, detail).setup().get()
        settle { opened.shownTexts().containsAll(listOf("待取货", "委托拍卖提示")) }
    }

    @Test
    fun exchangeIsRefusedWhenTheContributionValueIsShort() {
        newUser()
        val inventory = goods(201).inventory
        val screen = confirm(goods(201))
        // Item 201 costs 100 contribution value, and this fresh user has not been credited any.
        settle { screen.binding.priceTv.text.toString() == "100贡献值" }
        screen.binding.pickupMethodTv.performClick()
        screen.tap("到店取货")
        screen.binding.agreeCb.isChecked = true
        screen.binding.exchangeTv.performClick()
        screen.tap("确定")
        settle { toast() == "贡献值不足" }
        assertNull(screen.started())
        // After the refusal, no activity starts and item 201's stock is unchanged.
        assertEquals(inventory, goods(201).inventory)
    }

    @Test
    fun expressWithoutAnAddressIsRefused() {
        // This user has added no address, so an express order cannot be placed.
        newUser()
        val screen = confirm(goods(103))
        settle { screen.binding.priceTv.text.toString() == "￥25.00" }
        screen.binding.agreeCb.isChecked = true
        screen.binding.submitTv.performClick()
        assertEquals("请选择收货地址", toast())
        // The refusal comes before the pay popup, so no Alipay option appears.
        assertTrue(screen.shownTexts().none { it == "支付宝" })
    }
}
