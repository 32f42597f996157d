/*
 * Runs the order confirmation screen for an AuctionDetail passed in the "data" extra. It shows the
 * item, lets the user pick a quantity and a delivery address, submits the order, offers payment
 * methods, and then opens the order detail screen. The intent data enters the view model through
 * setDetail and increaseNum. From then on, the view model's detail, order-form and order LiveData
 * drive every screen update through the observers set in createObserver. Addresses arrive either
 * from the picker result or from the app-wide address LiveData, and both paths go through
 * updateAddress.
 */
package com.dorririx.yanwangge.ui.home.fixed.confirm

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import coil.transform.RoundedCornersTransformation
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BasePayActivity
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.AuctionDetail
import com.dorririx.yanwangge.databinding.ActivityHomeFixedConfirmBinding
import com.dorririx.yanwangge.ui.dialog.DialogPay
import com.dorririx.yanwangge.ui.mine.address.select.MineAddressSelectActivity
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import java.math.BigDecimal
import popup.XPopupConfig
import helper.ToastUtils
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.onThrottledClick
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible

class HomeFixedConfirmActivity :
    BasePayActivity<HomeFixedConfirmActivityViewModel, ActivityHomeFixedConfirmBinding>() {

    /**
     * Registered as a field so registration happens before the activity starts, which the Activity
     * Result API requires; results are routed to onAddressResult.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAddressResult)

    override fun getStatusBarColor() = R.color.white

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        // When an address is already chosen it goes to the picker under "data"; nothing opens
        // while the order form has no value yet.
        binding.addAddressTv.onThrottledClick {
            viewModel.getOrderFrom().value?.let { from ->
                val addr = from.address
                if (addr != null) {
                    addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras("data" to addr))
                } else {
                    addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras())
                }
            }
        }
        // The filled address block reopens the same picker, with the same rules as the add-address
        // prompt.
        binding.addressGl.onThrottledClick {
            viewModel.getOrderFrom().value?.let { from ->
                val addr = from.address
                if (addr != null) {
                    addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras("data" to addr))
                } else {
                    addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras())
                }
            }
        }
        // Quantity changes go through the view model; the order-form observer steps back down any
        // increase that exceeds inventory.
        binding.minusIv.clickNoRepeat(10L) {
            viewModel.decreaseNum()
        }
        binding.plusIv.clickNoRepeat(10L) {
            viewModel.increaseNum()
        }
        binding.deliveryAgreementTv.onThrottledClick {
            // Opens the returned content's URL in WebActivity with its title; a null content
            // result opens nothing.
            observeLiveData(appViewModel.getContent(10)) {
                it?.let { content ->
                    this.startActivity(
                        Intent(
                            this,
                            WebActivity::class.java
                        ).putExtras("title" to content.title, "url" to content.contentUrl)
                    )
                }
            }
        }
        binding.submitTv.onThrottledClick {
            // Submission is refused until the agreement checkbox is ticked, before any address
            // check.
            if (!binding.agreeCb.isChecked) {
                ToastUtils.showWarning("请查看并勾选“同意《提货协议》”")
                return@onThrottledClick
            }
            viewModel.getOrderFrom().value?.let {
                // genre 2 为自动发货，无需收货地址
                if (!(it.genre != 2 && it.address == null)) {
                    // The message text is copied into the form just before ordering, so whatever
                    // is typed at submit time is sent. Genre 2 submits even with no address.
                    viewModel.getOrderFrom().value?.let { orderFrom ->
                        orderFrom.leaveMsg = binding.leaveMsgEt.text.toString()
                        viewModel.orderGoods(orderFrom)
                    }
                } else {
                    ToastUtils.show("请选择收货地址")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observeLiveData(viewModel.getDetail()) {
            it?.let { item ->
                binding.coverIv.load(item.coverUrl?.split(",")?.firstOrNull()) {
                    transformations(RoundedCornersTransformation(6f.dp2px().toFloat()))
                }
                binding.commodityNameTv.text = item.name
                binding.priceTv.text = "￥${
                    item.clapPrice.formatDecimalPlaces(2)
                }"
                // Genre 2 hides every address and free-shipping view, so the order-form observer
                // also leaves the address views alone for it.
                if (item.genre == 2) {
                    binding.addAddressTv.setGone()
                    binding.addressGl.setGone()
                    binding.freeShippingTv.setGone()
                    binding.deliveryMethodTv.text = "自动发货"
                } else {
                    binding.deliveryMethodTv.text = "快递 免运费"
                }
            }
        }
        observeLiveData(viewModel.getOrderFrom()) {
            it?.let { item ->
                if (item.num > item.inventory) {
                    ToastUtils.showWarning("库存不足")
                    viewModel.decreaseNum()
                    return@observeLiveData
                }
                // Only genres that need shipping toggle between the address block and the
                // add-address prompt.
                if (item.genre != 2) {
                    item.address?.let { address ->
                        binding.addAddressTv.setGone()
                        binding.addressGl.setVisible()
                        binding.nameTv.text = address.name
                        binding.phoneTv.text = address.phone
                        binding.addressTv.text = address.region + address.details
                    }
                        ?: run {
                            // 未选择收货地址
                            binding.addAddressTv.setVisible()
                            binding.addressGl.setGone()
                        }
                }
                binding.numberTv.text = item.num.toString()
                binding.totalTv.text = "共${item.num}件："
                // The total multiplies quantity by unit price in BigDecimal and is then formatted
                // to two decimal places.
                binding.totalPriceTv.text = "￥${
                    BigDecimal(item.num).multiply(BigDecimal(item.price)).toDouble().formatDecimalPlaces(2)
                }"
            }
        }

        // Each new order loads the pay list and shows a DialogPay that stays open on selection;
        // the chosen way is dispatched with the order id only if the app supports it.
        observeLiveData(viewModel.getOrder()) { order ->
            order?.let { item ->
                observeLiveData(appViewModel.getPayList()) { list ->
                    list?.let { payList ->
                        XPopupConfig.Builder(this)
                            .setHasShadow(false)
                            .setAutoDismiss(false)
                            .applyTo(
                                DialogPay(
                                    activity,
                                    payList,
                                    appViewModel.getUserStatus(),
                                    { payWay ->
                                        if (appViewModel.isPayWaySupported(payWay.type)) {
                                            dispatchPay(
                                                payWay.type,
                                                item.id
                                            )
                                        }
                                    })
                            )
                            .show()
                    }
                }
            }
        }
    }

    override fun initData() {
        // An address published app-wide also replaces the form's address.
        observeLiveData(appViewModel.getAddress()) {
            it?.let { addr -> viewModel.updateAddress(addr) }
        }
        // Without a "data" extra the screen closes; otherwise the detail is stored and one
        // increment sets the starting quantity.
        val data = intent.getParcelableExtra<AuctionDetail>("data")
        data?.let {
            viewModel.setDetail(it)
            viewModel.increaseNum()
        } ?: run {
            this.finish()
        }
    }

    private fun onAddressResult(result: ActivityResult) {
        // Cancelled picks change nothing; an OK result without an extra passes null to
        // updateAddress.
        if (result.resultCode == RESULT_OK) {
            val address = result.data?.getParcelableExtra<Address>("data")
            viewModel.updateAddress(address)
        }
    }

    override fun onPayFinished(isSuccess: Boolean) {
        // The order detail opens whether or not payment succeeded, as long as an order exists.
        viewModel.getOrder().value?.let { openOrderDetail(it.id) }
    }

    private fun openOrderDetail(id: Long) {
        startActivity(Intent(this, MineAuctionOrderDetailActivity::class.java).putExtras("data" to id))
        // Finishing here keeps Back from returning to an already-submitted confirmation screen.
        finish()
    }

}
