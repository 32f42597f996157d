/*
 * Runs the order confirmation screen for one item taken from the launching intent. The item goes
 * into the view model, and three observed streams drive the screen. The item stream draws the
 * static goods info and picks between a yuan-priced purchase (payType 1) and a 贡献值 exchange. The
 * order-form stream redraws quantity, pickup way, address and total. The submitted-order stream
 * sends the user to payment or to the order detail. Click handlers only call view model setters or
 * start orders, and the observers redraw the screen. Payment results come back through
 * onPayFinished.
 */
package com.dorririx.yanwangge.ui.shopping.confirm

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.util.clickNoRepeat
import app.util.disableView
import app.util.dp2px
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BasePayActivity
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.Shopping
import com.dorririx.yanwangge.databinding.ActivityShoppingConfirmBinding
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.dialog.DialogPay
import com.dorririx.yanwangge.ui.mine.address.select.MineAddressSelectActivity
import com.dorririx.yanwangge.ui.mine.shopping.order.detail.MineShoppingOrderDetailActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import helper.ResourceHelper
import helper.ToastUtils
import popup.XPopupConfig
import java.math.BigDecimal

class ShoppingConfirmActivity :
    BasePayActivity<ShoppingConfirmActivityViewModel, ActivityShoppingConfirmBinding>() {

    /**
     * Registered as a field initializer so it is set up before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK results are used, so a cancelled address picker
     * keeps the current address. The picked address is read from the "data" extra.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val address = result.data?.getParcelableExtra<Address>("data")
            viewModel.updateAddress(address)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Draws the parts of the screen that depend only on the item. coverUrl may hold several
        // comma-separated URLs and only the first is loaded; for example "a.jpg,b.jpg" loads
        // "a.jpg", and a null coverUrl passes null to the request.
        observeLiveData(viewModel.getShopping()) {
            it?.let { shopping ->
                val cover = shopping.coverUrl?.split(",")?.firstOrNull()
                val imageLoader = binding.coverIv.context.imageLoader
                val request =
                    ImageRequest.Builder(binding.coverIv.context).data(
                        cover
                    ).target(binding.coverIv)
                        .apply { transformations(RoundedCornersTransformation(dp2px(6f).toFloat())) }.build()
                imageLoader.enqueue(request)
                binding.commodityNameTv.text = shopping.name
                // payType 1 is a yuan purchase: the quantity stepper and submit bar are shown and
                // the pickup-method row is hidden. Any other value is an exchange: the stepper is
                // disabled, the exchange button is shown, and the user can choose how to pick the
                // item up.
                if (shopping.payType == 1) {
                    binding.priceTv.text =
                        "￥${shopping.sellPrice.formatDecimalPlaces(2)}"
                    binding.numberTitleTv.text = "购买数量"
                    binding.minusIv.setVisible()
                    binding.plusIv.setVisible()
                    binding.leaveMsgEt.setHint("选填")
                    binding.submitRl.setVisible()
                    binding.pickupMethodRl.setGone()
                } else {
                    binding.priceTv.text = "${shopping.sellPrice.formatDecimal()}贡献值"
                    binding.numberTitleTv.text = "兑换数量"
                    binding.minusIv.disableView()
                    binding.plusIv.disableView()
                    binding.exchangeTv.setVisible()
                    binding.numberTv.setBackgroundColor(ResourceHelper.getColor(R.color.transparent))
                    binding.leaveMsgEt.setHint("选填：填写内容已和卖家协商确认")
                    binding.pickupMethodRl.setVisible()
                }
            }
        }
        observeLiveData(viewModel.getOrderFrom()) {
            it?.let { orderFrom ->
                if (orderFrom.num > orderFrom.inventory) {
                    ToastUtils.showWarning("库存不足")
                    viewModel.decreaseNum()
                    return@observeLiveData
                }
                // pickupWay 1 is express delivery and 2 is in-store pickup. Any other value leaves
                // the pickup and address views as they were but still updates the count below.
                when (orderFrom.pickupWay) {
                    1 -> {
                        binding.pickupMethodTv.text = "快递"
                        binding.deliveryMethodTv.text = "快递 免运费"
                        binding.customerServiceTv.setGone()
                        // With an address, the address block shows name, phone and region plus
                        // details joined. Without one, only the add-address prompt is visible.
                        orderFrom.address?.let { address ->
                            binding.addAddressTv.setGone()
                            binding.addressGl.setVisible()
                            binding.nameTv.setText(address.name)
                            binding.phoneTv.setText(address.phone)
                            binding.addressTv.setText("${address.region}${address.details}")
                        } ?: let {
                            binding.addAddressTv.setVisible()
                            binding.addressGl.setGone()
                        }
                    }

                    2 -> {
                        binding.pickupMethodTv.text = "到店取货"
                        binding.deliveryMethodTv.text = "到店取货"
                        binding.customerServiceTv.setVisible()
                        binding.addAddressTv.setGone()
                        binding.addressGl.setGone()
                    }
                }
                binding.numberTv.setText(orderFrom.num.toString())
                binding.totalTv.text = "共${orderFrom.num}件："
                // The total is written only for yuan purchases. It is computed as num × price in
                // BigDecimal, then formatted to two places; for example, num 3 and price 19.9 give
                // 59.7 before formatting.
                if (orderFrom.payType == 1) {
                    binding.totalPriceTv.text =
                        "￥${
                            BigDecimal(orderFrom.num).multiply(BigDecimal(orderFrom.price))
                                .toDouble().formatDecimalPlaces(2)
                        }"
                }
            }
        }
        // Reacts to the order created by orderGoods. Orders with payType 1 start payment with the
        // chosen payWay and the order id. Orders with payType 2 need no payment and open the
        // detail screen at once. Any other payType does nothing.
        observeLiveData(viewModel.getOrder()) {
            it?.let { order ->
                when (order.payType) {
                    1 -> dispatchPay(order.payWay, order.id)
                    2 -> openOrderDetail(order.id)
                }
            }
        }
    }

    /**
     * Passes the order id as "data" together with the "entrust" flag. It then finishes this screen
     * so that Back does not return to an already submitted confirmation.
     */
    private fun openOrderDetail(id: Long) {
        startActivity(
            Intent(
                this,
                MineShoppingOrderDetailActivity::class.java,
            ).putExtras(
                "data" to id,
                "entrust" to true
            )
        )
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Every non-null address published app-wide replaces the order's address in the view
        // model.
        observeLiveData(appViewModel.getAddress()) {
            it?.let { address -> viewModel.updateAddress(address) }
        }
        // Without a Shopping extra the screen closes, since nothing else can be drawn. increaseNum
        // runs once right after selection, so the first quantity shown is one step above the view
        // model's initial count.
        intent.getParcelableExtra<Shopping>("data")?.let { shopping ->
            viewModel.selectShopping(shopping)
            viewModel.increaseNum()
        } ?: let {
            finish()
        }
        // Builds the customer-service text as a label and the number joined by a full-width colon.
        // The dial handler depends on that layout.
        observeLiveData(appViewModel.getConfig("ToStorePickupMobile")) {
            it?.let { config ->
                binding.customerServiceTv.text = "取货地址请联系客服：${config.keyValue}"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.pickupMethodTv.clickNoRepeat {
            // The bottom list maps index 0 to pickup way 1 (express) and every other index to
            // pickup way 2 (in-store).
            XPopupConfig.Builder(this)
                .setHasShadow(false)
                .buildSimpleBottomList(
                    "取货方式", arrayOf("快递", "到店取货")
                ) { index, _ ->
                    when (index) {
                        0 -> viewModel.setPickupWay(1)
                        else -> viewModel.setPickupWay(2)
                    }
                }
                .show()
        }
        // Opens the address picker only once an order form exists. The current address is passed
        // as "data" when present, so the picker can start from it.
        binding.addAddressTv.clickNoRepeat {
            viewModel.getOrderFrom().value?.let { orderFrom ->
                orderFrom.address?.also { address ->
                    addressLauncher.launch(
                        Intent(
                            this,
                            MineAddressSelectActivity::class.java,
                        ).putExtras("data" to address)
                    )
                } ?: let {
                    addressLauncher.launch(
                        Intent(
                            this,
                            MineAddressSelectActivity::class.java,
                        ).putExtras()
                    )
                }
            }
        }
        // Tapping the shown address block opens the same picker, with the same preselection as the
        // add-address prompt.
        binding.addressGl.clickNoRepeat {
            viewModel.getOrderFrom().value?.let { orderFrom ->
                orderFrom.address?.also { address ->
                    addressLauncher.launch(
                        Intent(
                            this,
                            MineAddressSelectActivity::class.java,
                        ).putExtras("data" to address)
                    )
                } ?: let {
                    addressLauncher.launch(
                        Intent(
                            this,
                            MineAddressSelectActivity::class.java,
                        ).putExtras()
                    )
                }
            }
        }
        // Each tap asks the view model to change the count. The inventory check happens later in
        // the order-form observer.
        binding.minusIv.clickNoRepeat(10) {
            viewModel.decreaseNum()
        }
        binding.plusIv.clickNoRepeat(10) {
            viewModel.increaseNum()
        }
        // Takes the text after the last full-width colon as the phone number; a text ending in
        // "：12345" dials 12345. If there is no colon yet, the whole text is used. ACTION_DIAL only
        // opens the dialer and does not place the call.
        binding.customerServiceTv.clickNoRepeat {
            binding.customerServiceTv.text.split("：").lastOrNull()?.also { phone ->
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:${phone}"))
                startActivity(intent)
            }
        }
        // Loads content item 10 and opens its title and URL in the web screen.
        binding.deliveryAgreementTv.clickNoRepeat {
            observeLiveData(appViewModel.getContent(10)) {
                it?.let { content ->
                    startActivity(
                        Intent(
                            this,
                            WebActivity::class.java,
                        ).putExtras("title" to content.title, "url" to content.contentUrl)
                    )
                }
            }
        }
        // Purchase flow. The agreement checkbox must be ticked, and express delivery needs an
        // address, before the pay-way list is loaded.
        binding.submitTv.clickNoRepeat {
            if (!binding.agreeCb.isChecked) {
                ToastUtils.showWarning("请查看并勾选“同意《提货协议》”")
                return@clickNoRepeat
            }
            viewModel.getOrderFrom().value?.also { orderFrom ->
                if (orderFrom.pickupWay == 1 && orderFrom.address == null) {
                    ToastUtils.showToast("请选择收货地址")
                    return@clickNoRepeat
                }
                // The pay dialog is built with auto-dismiss off, so it stays open after a choice.
                // This lets the user pick again after an unsupported-way warning. The pay way is
                // stored before the support check runs.
                observeLiveData(appViewModel.getPayList()) {
                    it?.let {
                        XPopupConfig.Builder(this)
                            .setHasShadow(false)
                            .setAutoDismiss(false)
                            .applyTo(
                                DialogPay(
                                    activity,
                                    it,
                                    appViewModel.getUserStatus(),
                                ) { payWay ->
                                    viewModel.setPayWay(payWay.type)
                                    // The order is sent as a copy that carries the typed message,
                                    // so the leave-message text is attached only when the order is
                                    // submitted.
                                    if (!appViewModel.isPayWaySupported(payWay.type)) {
                                        ToastUtils.showWarning("暂不支持该支付方式")
                                        return@DialogPay
                                    }
                                    viewModel.getOrderFrom().value?.also { order ->
                                        val message = binding.leaveMsgEt.text.toString()
                                        viewModel.orderGoods(order.copy(leaveMsg = message))
                                    }
                                }
                            )
                            .show()
                    }
                }
            }
        }
        // Loads content item 10 again and opens it in the web screen, as the handler above does.
        binding.deliveryAgreementTv.clickNoRepeat {
            observeLiveData(appViewModel.getContent(10)) {
                it?.let { content ->
                    startActivity(
                        Intent(
                            this,
                            WebActivity::class.java,
                        ).putExtras("title" to content.title, "url" to content.contentUrl)
                    )
                }
            }
        }
        // Exchange flow. It runs the same agreement and address checks as the purchase flow, then
        // asks for confirmation instead of a pay way. Confirming sends the order copy with the
        // message.
        binding.exchangeTv.clickNoRepeat {
            if (!binding.agreeCb.isChecked) {
                ToastUtils.showWarning("请查看并勾选“同意《提货协议》”")
                return@clickNoRepeat
            }
            viewModel.getOrderFrom().value?.also { orderFrom ->
                if (orderFrom.pickupWay == 1 && orderFrom.address == null) {
                    ToastUtils.showToast("请选择收货地址")
                    return@clickNoRepeat
                }
                XPopupConfig.Builder(this)
                    .setHasShadow(false)
                    .setAutoDismiss(false)
                    .applyTo(
                        DialogConfirm(
                            activity,
                            "确认兑换",
                            "确认兑换该商品吗?",
                            "取消",
                            "确定",
                            confirmCallback = {
                                viewModel.getOrderFrom().value?.also { order ->
                                    val message = binding.leaveMsgEt.text.toString()
                                    viewModel.orderGoods(order.copy(leaveMsg = message))
                                }
                            },
                        )
                    ).show()
            }
        }
    }

    /**
     * Opens the detail of the current order whether or not payment succeeded, because isSuccess is
     * not read. If no order has been stored yet, nothing happens.
     */
    override fun onPayFinished(isSuccess: Boolean) {
        viewModel.getOrder().value?.also {
            openOrderDetail(it.id)
        }
    }

    /**
     * Uses a white status bar on this screen.
     */
    override fun getStatusBarColor(): Int = R.color.white

}
