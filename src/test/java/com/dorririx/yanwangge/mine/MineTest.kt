/*
 * Exercises the "mine" area of the app under Robolectric: the mine tab, real-name certification,
 * addresses, contribution-to-love exchange, love and team logs, invite QR code, customer service
 * and the city-lord application. Each test sets up its user through the API or the shared helpers,
 * changes review results through `Backend.server`, then drives screens and reads the results back
 * through `Api.service`. A screen opened by another one is built from the intent that screen
 * recorded, and results are handed back with `receiveResult`. The API calls are suspend functions,
 * so `runBlocking` runs them on the test thread. `logOut` runs after every test, so no user
 * carries over.
 */
package com.dorririx.yanwangge.mine

import com.dorririx.yanwangge.logOutWhenAnswered
import com.dorririx.yanwangge.newUser
import com.dorririx.yanwangge.start
import com.dorririx.yanwangge.tap
import com.dorririx.yanwangge.started
import com.dorririx.yanwangge.toast
import com.dorririx.yanwangge.view
import com.dorririx.yanwangge.tapAgainLater
import com.dorririx.yanwangge.settle
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dorririx.yanwangge.Backend
import com.dorririx.yanwangge.PASSWORD
import com.dorririx.yanwangge.appViewModel
import com.dorririx.yanwangge.data.form.AddressEdit
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.form.ChatelainFrom
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.User
import com.dorririx.yanwangge.logIn
import com.dorririx.yanwangge.shownTexts
import com.dorririx.yanwangge.ui.bag.detail.not.over.BagDetailNotOverActivity
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.mine.MineFragment
import com.dorririx.yanwangge.ui.mine.address.MineAddressActivity
import com.dorririx.yanwangge.ui.mine.address.edit.MineAddressEditActivity
import com.dorririx.yanwangge.ui.mine.address.select.MineAddressSelectActivity
import com.dorririx.yanwangge.ui.mine.auction.order.MineAuctionOrderActivity
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import com.dorririx.yanwangge.ui.mine.certification.status.MineCertificationStatusActivity
import com.dorririx.yanwangge.ui.mine.chatelain.MineChatelainActivity
import com.dorririx.yanwangge.ui.mine.chatelain.MineChatelainProfileActivity
import com.dorririx.yanwangge.ui.mine.chatelain.status.MineChatelainStatusActivity
import com.dorririx.yanwangge.ui.mine.contribution.MineContributionActivity
import com.dorririx.yanwangge.ui.mine.invite.MineInviterActivity
import com.dorririx.yanwangge.ui.mine.love.MineLoveActivity
import com.dorririx.yanwangge.ui.mine.service.MineServiceActivity
import com.dorririx.yanwangge.ui.mine.team.MineTeamActivity
import com.dorririx.yanwangge.ui.settings.SettingsActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTest {

    companion object {
        /** The seed user with a team, contribution and love logs (stubs/server/seed-mine.json). */
        const val LEADER = "13800000201"
    }

    @After
    fun logOut() = logOutWhenAnswered()

    /**
     * Logs in through the API rather than the login screen and puts the returned user into the app
     * view model, so screens started afterwards see that user.
     */
    private fun logInAs(phone: String): User {
        Backend.server
        val user = runBlocking { Api.service.loginWithPassword(UserLoginPassword(phone, PASSWORD)) }.data
        appViewModel().setUser(user)
        return user
    }

    /**
     * Every address gets the same contact and the same province, city and district ids; only the
     * name and the default flag vary.
     */
    private fun addAddress(name: String, isDefault: Boolean = false) = runBlocking {
        Api.service.addAddress(AddressEdit(null, name, "13912345678", 440000, 440100, 440106, "广东省,广州市,天河区", "体育西路1号", isDefault))
    }

    /**
     * Reads only the first page of 20 addresses.
     */
    private fun addresses(): List<Address> = runBlocking { Api.service.getAddressList(1, 20) }.data.list

    /**
     * Opens main on the mine tab and returns once the mine fragment exists.
     */
    private fun main(): MainActivity {
        val main = start(MainActivity::class.java)
        main.binding.navMineTv.performClick()
        settle { mine(main) != null }
        return main
    }

    /**
     * `firstOrNull` gives null until the fragment has been added, which is what `main` waits on.
     */
    private fun mine(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()

    @Test
    fun mineTabShowsTheUserAndItsMarksAndOpensItsScreens() {
        val user = logIn()
        val main = main()
        val mine = mine(main)!!
        // The dots below depend on the corner marks, so they are checked only after the marks have
        // loaded.
        settle { appViewModel().getCornerMark().value != null }
        assertEquals(user.nickname, mine.binding.userNameTv.text.toString())
        assertEquals("邀请码：${user.inviteCode}", mine.binding.invitationCodeTv.text.toString())
        // the seed user has auction orders to pay and a goods order to pick up
        assertTrue(mine.binding.pendingPaymentDotView.isShown && mine.binding.pendingPickupDotView.isShown)

        mine.binding.invitationCodeTv.performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(user.inviteCode.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("邀请码复制成功", toast())

        mine.binding.pendingPaymentTv.performClick()
        val orders = main.started()
        assertEquals(MineAuctionOrderActivity::class.java.name, orders.component!!.className)
        // The pending-payment shortcut opens the auction orders with the extra "data" set to 1.
        assertEquals(1, orders.getIntExtra("data", -1))
        mine.binding.contributionValueTv.performClick()
        assertEquals(MineContributionActivity::class.java.name, main.started().component!!.className)

        mine.binding.exchangeAreaTv.performClick()
        // The exchange-area entry switches main to the shopping tab instead of starting an
        // activity.
        settle { main.binding.navShoppingTv.isChecked }

        mine.binding.settingsIv.performClick()
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SettingsActivity::class.java.name, settings.component!!.className)
        // A settings result with "data" true sends main back to the home tab.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, Intent().putExtra("data", true))
        settle { main.binding.navHomeTv.isChecked }
    }

    @Test
    fun certificationIsSubmittedWithBothPhotosAndItsStatusShown() {
        val user = newUser()
        val form = start(MineCertificationActivity::class.java)
        form.binding.nameEt.setText("李四")
        form.binding.identityCardEt.setText("110101199002021234")
        // Each side starts a picker for its result; the temp file only has to exist, since its
        // content is plain text and not an image.
        for (side in listOf(form.binding.cardPositiveIv, form.binding.cardBackIv)) {
            side.performClick()
            val picker = shadowOf(form).nextStartedActivityForResult.intent
            val photo = File.createTempFile("card", ".jpg").apply { writeText("card") }
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        // Both photo URLs must be in the form before submitting.
        settle { form.viewModel.applyLiveData.value!!.run { cardPositiveUrl != null && cardBackUrl != null } }
        form.binding.submitBt.performClick()
        settle { form.isFinishing }

        val pending = runBlocking { Api.service.getCertification() }.data
        assertEquals("李四", pending.name)
        val status = start(MineCertificationStatusActivity::class.java, Intent().putExtra("data", pending))
        assertEquals("待审核", status.binding.statusText.text.toString())

        // Review result 3 rejects the certification with a reason; `certifiedUser` uses 2 to
        // approve it.
        Backend.server.reviewCertification(user.username, 3, "照片不清晰")
        val rejected = runBlocking { Api.service.getCertification() }.data
        val failed = start(MineCertificationStatusActivity::class.java, Intent().putExtra("data", rejected))
        assertEquals("认证失败", failed.binding.statusText.text.toString())
        assertEquals("失败原因：照片不清晰", failed.binding.reasonForFailureText.text.toString())
        failed.binding.submitButton.performClick()
        assertEquals(MineCertificationActivity::class.java.name, failed.started().component!!.className)
        // Reapplying opens the form and closes the status screen.
        assertTrue(failed.isFinishing)

        // a rejected certification passed as "data" fills the form
        val again = start(MineCertificationActivity::class.java, Intent().putExtra("data", rejected))
        assertEquals("110101199002021234", again.binding.identityCardEt.text.toString())
        assertEquals(rejected.cardBackUrl, again.viewModel.applyLiveData.value!!.cardBackUrl)
    }

    @Test
    fun addressEditorChecksEachFieldInOrder() {
        newUser()
        val editor = start(MineAddressEditActivity::class.java)
        val checks = listOf(
            { editor.binding.nameEt.setText("王五") } to "请填写收货人姓名",
            { editor.binding.phoneEt.setText("1391234") } to "请填写联系电话",
            { editor.binding.phoneEt.setText("13912345678") } to "请填写正确的电话号码",
            { editor.binding.regionTv.performClick(); editor.tap("浙江省"); editor.tap("杭州市"); editor.tap("西湖区") } to "请选择所在地区",
        )
        // Each round presses save, expects the message for the first field still missing or
        // invalid, then fills that field; for example phone "1391234" clears the empty-phone check
        // but fails the format check in the next round.
        for ((fill, message) in checks) {
            editor.binding.saveTv.performClick()
            assertEquals(message, toast())
            fill()
            // Lets the next save press go through.
            tapAgainLater()
        }
        editor.binding.saveTv.performClick()
        assertEquals("请填写详细地址", toast())
        assertEquals("浙江省杭州市西湖区", editor.binding.regionTv.text.toString())
        // The last check fails on the empty details field, so nothing is saved.
        assertTrue(addresses().isEmpty())
    }

    @Test
    fun addressesAreAddedEditedAndDeleted() {
        newUser()
        val list = start(MineAddressActivity::class.java)
        list.binding.addAddressTv.performClick()
        val add = shadowOf(list).nextStartedActivityForResult.intent
        // The editor is built from the intent the list started for its result, so its result goes
        // back to that request.
        val editor = start(MineAddressEditActivity::class.java, add)
        editor.binding.nameEt.setText("王五")
        editor.binding.phoneEt.setText("13912345678")
        editor.binding.regionTv.performClick()
        editor.tap("广东省"); editor.tap("深圳市"); editor.tap("南山区")
        editor.binding.detailsEt.setText("科技园1号")
        editor.binding.defaultCb.isChecked = true
        editor.binding.saveTv.performClick()
        settle { editor.isFinishing }
        shadowOf(list).receiveResult(add, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        settle { list.shownTexts().contains("广东省深圳市南山区科技园1号") }
        // 440305 is the area id that the region picker gives for the district picked above.
        assertEquals(440305, addresses().single().areaId)

        list.tap("修改")
        val edit = shadowOf(list).nextStartedActivityForResult.intent
        val editing = start(MineAddressEditActivity::class.java, edit)
        // The title shows that the editor was opened on an existing address.
        assertEquals("编辑收货地址", editing.binding.titleTv.text.toString())
        editing.binding.detailsEt.setText("科技园2号")
        editing.binding.saveTv.performClick()
        settle { editing.isFinishing }
        shadowOf(list).receiveResult(edit, shadowOf(editing).resultCode, shadowOf(editing).resultIntent)
        settle { list.shownTexts().contains("广东省深圳市南山区科技园2号") }

        list.tap("删除")
        // Deleting needs confirmation before the address goes.
        list.tap("确认")
        settle { !list.shownTexts().contains("广东省深圳市南山区科技园2号") }
        assertTrue(addresses().isEmpty())
    }

    @Test
    fun pickingAnAddressReturnsTheSelectedOne() {
        newUser()
        addAddress("赵六", isDefault = true)
        addAddress("孙七")
        val picker = start(MineAddressSelectActivity::class.java)
        settle { picker.shownTexts().contains("孙七") }
        picker.binding.determineTv.performClick()
        // Even with 赵六 as the default, nothing counts as selected until a row is tapped.
        assertEquals("请选择收货地址", toast())
        picker.tap("孙七")
        tapAgainLater()
        picker.binding.determineTv.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The chosen address comes back whole, as the parcelable "data" extra.
        assertEquals("孙七", shadowOf(picker).resultIntent.getParcelableExtra<Address>("data")!!.name)
    }

    /** The exchange dialog: [num] love values asked for. */
    private fun MineContributionActivity.exchange(num: String) {
        // Opens the dialog and waits for its rate text, 10 contribution values for 1 love value,
        // before typing.
        binding.exchangeText.performClick()
        settle { shownTexts().contains("10个贡献值可兑换1个爱心值") }
        shownEdit().setText(num)
        tap("兑换")
    }

    private fun Activity.shownEdit(): EditText {
        fun find(view: View): EditText? {
            // Depth first in child order, returning the first visible edit field; hidden fields
            // are skipped.
            if (view is EditText && view.isShown) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // `!!` fails the test when no edit field is shown.
        return find(window.decorView)!!
    }

    @Test
    fun contributionIsExchangedForLoveAtTheConfiguredRate() {
        val before = logInAs(LEADER)
        val screen = start(MineContributionActivity::class.java)
        settle { screen.shownTexts().contains("团队爱心购收益") }
        screen.exchange("2")
        // At 10 to 1, asking for 2 love values costs 20 contribution, which the next line checks
        // on the refreshed user.
        settle { toast() == "兑换成功" && appViewModel().user.value!!.loveValue == before.loveValue + 2 }
        assertEquals(before.contributeValue - 20, appViewModel().user.value!!.contributeValue, 0.001)
        // The contribution log gains an exchange row of -20.00.
        settle { screen.shownTexts().contains("兑换爱心值") && screen.shownTexts().contains("-20.00") }
    }

    @Test
    fun contributionShortOfTheExchangeIsRefused() {
        newUser()
        val screen = start(MineContributionActivity::class.java)
        // 3000000000 is above Int's maximum of 2147483647, so it is not taken as a number.
        screen.exchange("3000000000")  // past an Int: the dialog asks again
        assertEquals("请输入爱心值", toast())
        screen.shownEdit().setText("1")
        tapAgainLater()
        screen.tap("兑换")
        // A new user has no contribution, so even 1 love value is refused.
        settle { toast() == "贡献值不足" }
        // The refusal leaves love at 0 on the server.
        assertEquals(0.0, runBlocking { Api.service.getLoginUser() }.data.loveValue, 0.0)
    }

    @Test
    fun loveLogAndTeamEarningsAreListed() {
        newUser()
        start(MainActivity::class.java)  // the first login's love reward, 5
        settle { appViewModel().user.value!!.loveValue == 5.0 }
        // Reserving the seed bag with id 2 spends the 5 love from the first login.
        start(BagDetailNotOverActivity::class.java, Intent().putExtra("id", 2L)).run {  // the seed bag costing 5
            tap("立即预约")
            view("预约成功")
        }
        val love = start(MineLoveActivity::class.java)
        val list = love.binding.recyclerView
        settle { list.childCount == 2 }
        // each row: time, description, change, balance after it; newest first
        val rows = (0 until list.childCount).map { list.getChildAt(it).shownTexts().drop(1) }
        // Newest first: the reservation takes the balance from 5 to 0.
        assertEquals(listOf(listOf("预约福袋", "-5", "余额 0"), listOf("首次登录赠送", "5", "余额 5")), rows)

        logInAs(LEADER)
        val team = start(MineTeamActivity::class.java)
        settle { team.shownTexts().contains("成员乙") }
        assertEquals("2", team.binding.totalText.text.toString())
        // 62.5 is 50 on the 500.00 purchase plus 12.5 on the 125.00 one, 10 percent of each.
        assertEquals("62.5", team.binding.contributionValueText.text.toString())
        assertTrue(team.shownTexts().containsAll(listOf("爱心购金额 500.00", "贡献值收益 50", "爱心购金额 125.00")))
    }

    @Test
    fun inviteShowsTheInviteUrlAsAQrCodeAndSharesWithoutWeChat() {
        logInAs(LEADER)
        val screen = start(MineInviterActivity::class.java)
        settle { screen.binding.codeIv.drawable is BitmapDrawable }
        assertEquals("邀请码：100201", screen.binding.invitationCode.text.toString())
        val qr = (screen.binding.codeIv.drawable as BitmapDrawable).bitmap
        // Copies the bitmap's pixels row by row into one array for the decoder.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // The `PURE_BARCODE` hint tells the decoder the image holds only the code with no
        // background around it.
        val text = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)
        ).text
        assertEquals("https://h5.shop.example/register?inviteCode=100201", text)

        // WeChat is not installed: the SDK declines the request and the screen stays
        screen.binding.shareBt.performClick()
        assertFalse(screen.isFinishing)
        // The share click leaves the screen open while the app it shares to is reported as not
        // installed.
        assertFalse(appViewModel().getWxApi().isWXAppInstalled)
    }

    @Test
    fun customerServiceDialsTheConfiguredPhoneAndOpensHelpPages() {
        logIn()
        val screen = start(MineServiceActivity::class.java)
        settle { screen.binding.phoneTv.text.toString() == "客服电话：400-100-0001" && screen.shownTexts().contains("如何提货") }
        screen.binding.phoneTv.performClick()
        val dial = screen.started()
        // `ACTION_DIAL` only fills the dialer and needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-100-0001", dial.data.toString())
        screen.tap("如何提货")
        val page = screen.started()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("如何提货", page.getStringExtra("title"))
        // The help page opens in the web screen with its title and a content page URL.
        assertTrue(page.getStringExtra("url")!!.endsWith("/content/4.html"))
    }

    /** A new user whose certification the back office approved. */
    private fun certifiedUser(): User {
        val user = newUser()
        // The photo URLs are placeholder strings; the server only has to store them.
        runBlocking { Api.service.applyCertification(CertificationApply("周八", "110101199003031234", "a", "b")) }
        // Review result 2 approves the certification.
        Backend.server.reviewCertification(user.username, 2, null)
        return user
    }

    @Test
    fun cityLordApplicationPassesTheGatesAndIsSubmitted() {
        val user = newUser()
        val profile = start(MineChatelainProfileActivity::class.java)
        profile.binding.applyButton.performClick()
        // Without real-name certification, applying only shows a prompt.
        settle { profile.shownTexts().any { it.contains("您尚未实名认证") } }

        runBlocking { Api.service.applyCertification(CertificationApply("周八", "110101199003031234", "a", "b")) }
        Backend.server.reviewCertification(user.username, 2, null)
        val again = start(MineChatelainProfileActivity::class.java)
        again.binding.applyButton.performClick()
        // Once certified, applying closes the profile screen and starts the form.
        settle { again.isFinishing }
        val form = start(MineChatelainActivity::class.java, again.started())
        // The form fills the name from the certification and the phone from the user's username.
        settle { form.binding.nameText.text.toString() == "周八" }
        assertEquals(user.username, form.binding.phoneText.text.toString())
        form.binding.applyButton.performClick()
        // The address is checked first, before the reason.
        assertEquals("请填写详细地址", toast())
        form.binding.addressEdit.setText("广州市天河区体育西路1号")
        form.binding.reasonEdit.setText("熟悉本地")
        tapAgainLater()
        form.binding.applyButton.performClick()
        settle { form.shownTexts().contains("提交成功") }
        form.tap("我知道了")
        assertTrue(form.isFinishing)
        // The saved application reads back with result 1.
        assertEquals(1, runBlocking { Api.service.getChatelain() }.data.result)
    }

    @Test
    fun cityLordStatusShowsTheReviewAndReapplyPrefills() {
        val user = certifiedUser()
        runBlocking { Api.service.saveChatelain(ChatelainFrom("周八", "广州市越秀区", "熟悉本地")) }
        // Review result 3 rejects the application with a reason.
        Backend.server.reviewChatelain(user.username, 3, "资料不全")
        val profile = start(MineChatelainProfileActivity::class.java)
        profile.binding.applyButton.performClick()
        // With an application on file, applying opens its status screen instead of the form.
        settle { profile.isFinishing }
        val status = start(MineChatelainStatusActivity::class.java, profile.started())
        assertEquals("失败", status.binding.statusText.text.toString())
        assertEquals("资料不全", status.binding.statusReasonText.text.toString())
        status.binding.applyButton.performClick()
        val form = start(MineChatelainActivity::class.java, status.started())
        // Reapplying opens the form filled with the rejected application's address and reason.
        assertEquals("广州市越秀区", form.binding.addressEdit.text.toString())
        assertEquals("熟悉本地", form.binding.reasonEdit.text.toString())
    }
}
