/*
 * Shows one shopping order, loaded by the id passed in the intent, and redraws the page each time
 * the view model's detail data changes. createObserver picks the layout from payType: cash orders
 * get the express section and price info, while contribution orders get express or self-pickup by
 * pickupWay and then contribution info. The status branches set texts, visibility and the action
 * button, which can pay (agreement checkbox, then pay dialog, then dispatchPay) or confirm
 * receipt. A successful payment or receipt confirmation reloads the same id, so the observer
 * redraws with the new status.
 */
package com.dorririx.yanwangge.ui.mine.shopping.order.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BasePayActivity
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.reponse.ShoppingOrderDetail
import com.dorririx.yanwangge.databinding.ActivityMineShoppingOrderDetailBinding
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.dialog.DialogPay
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.online.entrust.HomeOnlineEntrustActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import app.util.clickNoRepeat
import app.util.copyToClipboard
import app.util.dp2px
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible
import popup.XPopupConfig
import helper.ResourceHelper
import helper.ToastUtils

/**
 * 商品订单详情
 */
class MineShoppingOrderDetailActivity :
    BasePayActivity<MineShoppingOrderDetailActivityViewModel, ActivityMineShoppingOrderDetailBinding>() {

    /**
     * Taken from the "entrust" extra only when the order id is valid. Read only in selfPickUp,
     * where status 6 shows the entrust-auction prompt when it is true.
     */
    private var entrustMode = false

    override fun afterInit() {
        // A missing "data" extra yields 0, and any id of 0 or below closes the screen without
        // loading anything.
        val orderId = intent.getLongExtra("data", 0L)
        if (orderId > 0) {
            entrustMode = intent.getBooleanExtra("entrust", false)
            viewModel.loadData(orderId)
        } else {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These clicks do not depend on the loaded order. Copy and dial parse the texts of their
        // views, so a tap before data arrives acts on whatever text the view holds then.
        binding.backIcon.setFinishOnClick()
        binding.numberText.clickNoRepeat { copyOrderNo() }
        binding.servicePhoneText.clickNoRepeat { callServicePhone() }
        binding.deliveryAgreementText.clickNoRepeat { onPickupDetailClick(it) }
    }

    /**
     * 设置普通订单数据
     */
    @SuppressLint("SetTextI18n")
    private fun applyNormalInfo(data: ShoppingOrderDetail) {
        // 数据
        binding.coverIcon.load(data.coverUrl?.split(",")?.firstOrNull()) {
            // Corner radius is 3 dp converted to pixels. coverUrl may hold a comma-separated list
            // and only its first entry is shown.
            transformations(RoundedCornersTransformation(3f.dp2px().toFloat()))
        }
        binding.commodityNameText.text = data.orderName
        // Unit price with the currency sign. The same value is repeated in the cash detail row
        // below.
        binding.priceText.text = "￥${data.price.formatDecimalPlaces(2)}"
        binding.freeShippingIcon.setVisible()

        // 其他信息
        binding.cashLayout.setVisible()
        binding.cashNumText.text = data.num.toString()
        binding.cashPriceText.text = "￥${data.price.formatDecimalPlaces(2)}"
        // The total comes from the server's amount field and is not computed here from num times
        // price.
        binding.cashAmountText.text = "￥${data.amount.formatDecimalPlaces(2)}"
        binding.cashLeaveMsgText.text = data.leaveMsg
        // copyOrderNo later takes the text after the last full-width colon, so this prefix must
        // keep that colon for the copied value to be the bare id.
        binding.numberText.text = "订单编号：${data.id}"
        binding.time1Text.text = "创建时间：${TimeUtils.formatDefaultDateTimeMillis(data.createTime)}"
    }

    /**
     * 设置贡献值订单数据
     */
    @SuppressLint("SetTextI18n")
    private fun applyContributionInfo(data: ShoppingOrderDetail) {
        // 数据
        binding.coverIcon.load(data.coverUrl?.split(",")?.firstOrNull()) {
            transformations(RoundedCornersTransformation(3f.dp2px().toFloat()))
        }
        binding.commodityNameText.text = data.orderName
        // Contribution orders show the price as a contribution value with no currency sign, while
        // the detail row below uses two fixed decimals.
        binding.priceText.text = "${data.price.formatDecimal()}贡献值"

        // 其他信息
        binding.contributionLayout.setVisible()
        binding.contributionNumText.text = data.num.toString()
        binding.contributionPriceText.text = data.price.formatDecimalPlaces(2)
        binding.contributionLeaveMsgText.text = data.leaveMsg
        binding.numberText.text = "订单编号：${data.id}"
        binding.time1Text.text = "创建时间：${TimeUtils.formatDefaultDateTimeMillis(data.createTime)}"
    }

    /**
     * 设置收件人信息和订单状态
     */
    @SuppressLint("SetTextI18n")
    private fun expressDelivery(data: ShoppingOrderDetail) {
        // Handles statuses 1 to 5. Any other status leaves the status views as they were.
        binding.addressLayout.setVisible()
        // 收货信息
        binding.nameText.text = data.deliveryName
        binding.phoneText.text = data.deliveryPhone
        binding.addressText.text = data.deliveryAddress
        // 状态信息
        when (data.status) {
            // 待付款
            1 -> {
                binding.statusText.text = "待付款"
                // Pending payment shows the deadline, the agreement row whose checkbox
                // payAfterAgreement checks, and the pay button.
                binding.tipsText.setVisible()
                binding.tipsText.text = "付款截止时间：${TimeUtils.formatDefaultDateTimeMillis(data.payTimeout)}"

                binding.deliveryAgreementLayout.setVisible()
                binding.operatingText.setVisible()
                binding.operatingText.text = "立即支付"
                binding.operatingText.clickNoRepeat { payAfterAgreement(data, it) }
            }

            // 待发货
            2 -> {
                binding.statusText.text = "待发货"
                binding.tipsText.setVisible()
                binding.tipsText.text = "平台将尽快发货，请关注订单信息"
                // The button is hidden explicitly because views keep their state when the detail
                // is reloaded, for example after a payment.
                binding.operatingText.setGone()
            }

            // 待收货
            3 -> {
                binding.statusText.text = "待收货"
                binding.tipsText.setVisible()
                // Courier name and tracking number are joined with a space. Tapping the text
                // copies only expressNo.
                binding.tipsText.text = "${data.expressName} ${data.expressNo}"
                // setCompoundDrawablesRelative uses the drawable's bounds as they are, so they are
                // set to the intrinsic size first or the icon would not appear.
                ResourceHelper.getDrawable(R.mipmap.copy_white)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }?.let { drawable ->
                    binding.tipsText.setCompoundDrawablesRelative(null, null, drawable, null)
                }
                binding.operatingText.setVisible()
                binding.operatingText.text = "确认收货"
                // Confirming receipt reloads the order, and the status 4 branch then hides this
                // button and replaces the tips click handler.
                binding.operatingText.clickNoRepeat { showConfirmReceiveDialog(data, it) }
                binding.tipsText.clickNoRepeat { copyExpressNo(data, it) }
                binding.time2Text.setVisible()
                binding.time2Text.text = "发货时间：${TimeUtils.formatDefaultDateTimeMillis(data.deliveryTime)}"
            }

            // 已收货
            4 -> {
                binding.statusText.text = "已收货"
                binding.tipsText.setVisible()
                binding.tipsText.text = "${data.expressName} ${data.expressNo}"
                ResourceHelper.getDrawable(R.mipmap.copy_white)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }?.let { drawable ->
                    binding.tipsText.setCompoundDrawablesRelative(null, null, drawable, null)
                }
                binding.tipsText.clickNoRepeat {
                    data.expressNo.copyToClipboard("快递单号")
                    ToastUtils.showSuccess("快递单号复制成功")
                }
                // After confirmation, a status 3 to 4 redraw hides the button that was shown in
                // status 3.
                binding.operatingText.setGone()
                binding.time2Text.setVisible()
                binding.time2Text.text = "发货时间：${TimeUtils.formatDefaultDateTimeMillis(data.deliveryTime)}"
                binding.time3Text.setVisible()
                binding.time3Text.text = "收货时间：${TimeUtils.formatDefaultDateTimeMillis(data.completeTime)}"
            }

            // 已取消
            5 -> {
                binding.statusText.text = "已取消"
                binding.tipsText.setVisible()
                // The server remark is shown if it is non-blank, otherwise the default text for an
                // unpaid order that timed out.
                binding.tipsText.text = data.remark.ifBlank { "超期未付款" }
                binding.operatingText.setGone()
                binding.time2Text.setVisible()
                binding.time2Text.text = "取消时间：${TimeUtils.formatDefaultDateTimeMillis(data.updateTime)}"
            }
        }
    }

    /**
     * 设置到店自取订单状态
     */
    @SuppressLint("SetTextI18n")
    private fun selfPickUp(data: ShoppingOrderDetail) {
        // Self-pickup statuses are 6 to 8. Any other status sets no status text.
        when (data.status) {
            // 待取货
            6 -> {
                binding.statusText.text = "待取货"
                binding.tipsText.setVisible()
                binding.tipsText.text = "到店取货"

                // Shown on every redraw in status 6 while entrustMode is true. The confirm button
                // opens the entrust screen with no order data.
                if (entrustMode) {
                    XPopupConfig.Builder(activity).setHasShadow(false)
                        .applyTo(
                            DialogConfirm(
                                activity,
                                "委托拍卖提示",
                                "该物品到店自取后可在线委托拍卖，拍卖成功后您可获得拍卖所得金额。",
                                "不委托",
                                "去委托拍卖",
                                confirmCallback = { startActivity(Intent(this, HomeOnlineEntrustActivity::class.java).putExtras()) }
                            )
                        ).show()
                }
            }

            // 已取货
            7 -> {
                binding.statusText.text = "已取货"
                binding.tipsText.setVisible()
                binding.tipsText.text = "到店取货"
                binding.time2Text.setVisible()
                binding.time2Text.text = "取货时间：${TimeUtils.formatDefaultDateTimeMillis(data.completeTime)}"
            }

            // 已委托拍卖
            8 -> {
                binding.statusText.text = "已委托拍卖"
                binding.detailText.setVisible()
                binding.time2Text.setVisible()
                binding.time2Text.text = "委托时间：${TimeUtils.formatDefaultDateTimeMillis(data.updateTime)}"
                // Tapping the status area opens the auction detail, passing the auction made from
                // this order as "data".
                binding.statusLayout.clickNoRepeat {
                    startActivity(
                        Intent(this, HomeAuctionDetailActivity::class.java).putExtras(
                            "data" to data.auctionId
                        )
                    )
                }
            }
        }

        // 取货(委托)服务电话
        observe(appViewModel.getConfig("ToStorePickupMobile")) {
            // The config value follows a full-width colon, so callServicePhone can recover it. For
            // example, keyValue "12345" gives text ending "：12345" and dials 12345.
            it?.let { config -> binding.servicePhoneText.text = "取货地址请联系客服：${config.keyValue}" }
        }
    }

    /**
     * 提货协议
     */
    private fun onPickupDetailClick(v: View) {
        // Fetches agreement content 10 on each tap and opens it in WebActivity with its title and
        // URL. A null result does nothing.
        observe(appViewModel.getContent(10)) {
            it?.let { content ->
                startActivity(Intent(this, WebActivity::class.java).putExtras(
                    "title" to content.title,
                    "url" to content.contentUrl))
            }
        }
    }

    /**
     * 同意协议后支付
     */
    private fun payAfterAgreement(data: ShoppingOrderDetail, v: View) {
        // No pay dialog is shown until the agreement checkbox is ticked.
        if (!binding.agreeCheckBox.isChecked) {
            ToastUtils.showWarning("请查看并勾选“同意《提货协议》”")
            return
        }
        observe(appViewModel.getPayList()) { payList ->
            payList?.let {
                // Opens only once a non-null pay list arrives. The order's current payWay is
                // handed to the dialog.
                XPopupConfig.Builder(this).setHasShadow(false)
                    .setAutoDismiss(false)
                    .applyTo(
                        DialogPay(activity, payList, data.payWay) { payWay ->
                            if (!appViewModel.isPayWaySupported(payWay.type)) {
                                // An unsupported type shows a warning and returns without starting
                                // any payment.
                                ToastUtils.showWarning("暂不支持该支付方式")
                                return@DialogPay
                            }
                            // 发起支付
                            dispatchPay(payWay.type, data.id)
                        })
                    .show()
            }
        }
    }

    /**
     * 确认收货
     */
    private fun showConfirmReceiveDialog(data: ShoppingOrderDetail, v: View) {
        XPopupConfig.Builder(activity).setHasShadow(false)
            .applyTo(
                DialogConfirm(
                    activity,
                    "确认收货",
                    "确认已收货吗？\n提交后不可撤消，如有疑问请联系客服",
                    "取消",
                    "确认",
                    confirmCallback = {
                        viewModel.updateOrderGoods(Id(data.id),
                            success = { viewModel.loadData(data.id) }) {}
                    }
                )
            ).show()
    }

    /**
     * 复制快递单号
     */
    private fun copyExpressNo(data: ShoppingOrderDetail, v: View) {
        data.expressNo.copyToClipboard("快递单号")
        ToastUtils.showSuccess("快递单号复制成功")
    }

    /**
     * 复制订单编号
     */
    private fun copyOrderNo() {
        // Takes the text after the last full-width colon, which is the id written by
        // applyNormalInfo or applyContributionInfo.
        binding.numberText.text.split("：").lastOrNull().copyToClipboard("订单编号")
        ToastUtils.showSuccess("订单编号复制成功")
    }

    /**
     * 取货(委托)服务电话
     */
    private fun callServicePhone() {
        // split always returns at least one element, so with no colon the whole text is dialed.
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        binding.servicePhoneText.text.split("：").lastOrNull()?.let { number ->
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$number")
            })
        }
    }

    /**
     * Reloads using the id of the detail currently held. If nothing has loaded yet, nothing
     * happens, and a failed payment changes nothing.
     */
    override fun onPayFinished(success: Boolean) {
        if (success) {
            // 支付成功重新加载详情数据
            viewModel.getDetail().value?.let { viewModel.loadData(it.id) }
        }
    }

    /**
     * 订阅详情数据
     */
    override fun createObserver() {
        // 详情数据
        observe(viewModel.getDetail()) { data ->
            data?.let {
                // The status section is drawn before the price info. A payType other than 1 or 2,
                // or a pickupWay other than 1 or 2, leaves that part of the page unfilled.
                when (it.payType) {
                    1 -> {
                        expressDelivery(it)
                        applyNormalInfo(it)
                    }

                    2 -> {
                        when (it.pickupWay) {
                            1 -> expressDelivery(it)
                            2 -> selfPickUp(it)
                        }

                        applyContributionInfo(it)
                    }
                }
            }
        }
    }

    override fun getStatusBarColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.white
    }
}
