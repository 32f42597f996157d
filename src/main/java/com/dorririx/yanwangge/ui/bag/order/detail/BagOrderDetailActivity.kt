/*
 * Shows the details of one love-bag order. afterInit reads the order id from the launching intent
 * and asks the view model to load it. When the observed detail arrives, createObserver fills the
 * shared fields, then pickupWay chooses the delivery branch or the self-pickup branch. Within each
 * branch the status number decides which texts, times and buttons become visible. The copy and
 * dial actions read their values back out of the displayed text, taking the part after the
 * full-width colon.
 */
package com.dorririx.yanwangge.ui.bag.order.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import helper.ResourceHelper
import helper.ToastUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.reponse.BagOrderDetail
import com.dorririx.yanwangge.databinding.ActivityBagOrderDetailBinding
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.online.entrust.HomeOnlineEntrustActivity
import app.util.clickNoRepeat
import app.util.copyToClipboard
import app.util.dp2px
import app.util.formatDecimal
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible
import popup.XPopupConfig

/**
 * @desc 爱心包-订单-详情
 */
class BagOrderDetailActivity : BaseActivity<BagOrderDetailActivityViewModel, ActivityBagOrderDetailBinding>() {
    /**
     * Read from the intent's "entrust" extra in afterInit; it is only consulted for a self-pickup
     * order in status 6, to decide whether the entrust-auction prompt appears.
     */
    private var entrust = false
    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    override fun afterInit() {
        // A missing extra yields 0, so a missing id and a non-positive id both close the screen
        // before anything is loaded.
        val orderId = intent.getLongExtra("data", 0L)
        if (orderId <= 0L) {
            finish()
            return
        }
        entrust = intent.getBooleanExtra("entrust", false)
        viewModel.loadData(orderId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.numberTv.clickNoRepeat {
            // Takes the part after the last full-width colon, so "订单编号：123" copies "123"; this
            // depends on the label format written in createObserver.
            binding.numberTv.text.split("：").lastOrNull().copyToClipboard("订单编号")
            ToastUtils.showMessage("订单编号复制成功")
        }
        binding.servicePhoneTv.clickNoRepeat {
            // The text only holds a number once the config observer in selfPickUp has set it;
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            binding.servicePhoneTv.text.split("：").lastOrNull()?.apply {
                val telIntent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:$this")
                telIntent.data = data
                startActivity(telIntent)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observeLiveData(viewModel.bagOrderDetail) {
            // A null emission is ignored and leaves the views as they were.
            it ?: return@observeLiveData
            // coverUrl can hold several comma-separated URLs; only the first is loaded, and a null
            // cover passes null on to the image request.
            val cover = it.coverUrl?.split(",")?.firstOrNull()
            // 加载封面图（圆角）
            val imageLoader = Coil.imageLoader(binding.coverIv.context)
            val request = ImageRequest.Builder(binding.coverIv.context).data(cover).target(binding.coverIv)
            // The 3 dp corner radius is converted to pixels before the transformation is built.
            request.transformations(RoundedCornersTransformation(3f.dp2px.toFloat()))
            imageLoader.enqueue(request.build())
            binding.orderNameTv.text = it.orderName
            binding.loveValueTv.text = "消耗爱心值：" + it.price.formatDecimal()
            binding.priceTv.text = it.price.formatDecimal()
            binding.leaveMsgTv.text = it.leaveMsg
            binding.numberTv.text = "订单编号：" + it.id
            binding.createTimeTv.text = "创建时间：" + TimeUtils.formatDefaultDateTimeMillis(it.createTime)
            // Any other pickupWay value leaves only the common fields above filled.
            when (it.pickupWay) {
                1 -> { //派件
                    expressDelivery(it)
                }

                2 -> { //自提
                    selfPickUp(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun expressDelivery(data: BagOrderDetail) {
        // The address group and the delivery layout are shown for every delivery order; a status
        // other than 2, 3 or 4 gets only these and no status text.
        binding.addressGl.setVisible()
        binding.deliveryNameTv.text = data.deliveryName
        binding.deliveryPhoneTv.text = data.deliveryPhone
        binding.deliveryAddressTv.text = data.deliveryAddress
        binding.expressDeliveryRl.setVisible()
        when (data.status) {
            2 -> { //未发货
                binding.statusTv.text = "待发货"
                binding.tipsTv.setVisible()
                binding.tipsTv.text = "平台将尽快发货，请关注订单信息"
            }

            3 -> { //未收货
                binding.statusTv.text = "待收货"
                binding.tipsTv.setVisible()
                binding.tipsTv.text = "${data.expressName} ${data.expressNo}"
                // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are
                // set to its intrinsic size first; otherwise the icon would not show.
                ResourceHelper.getDrawable(R.mipmap.copy_white)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    binding.tipsTv.setCompoundDrawablesRelative(null, null, this, null)
                }
                binding.tipsTv.clickNoRepeat {
                    data.expressNo.copyToClipboard("快递单号")
                    ToastUtils.show("快递单号复制成功")
                }
                binding.time1Tv.setVisible()
                binding.time1Tv.text =
                    "发货时间：" + TimeUtils.formatDefaultDateTimeMillis(data.deliveryTime)
                binding.submitBt.setVisible()
                // On success only the receipt button is hidden; the status text, times and tips
                // stay as they were until the detail is loaded again.
                binding.submitBt.clickNoRepeat {
                    viewModel.updateOrderBag(
                        Id(data.id), success = {
                            binding.submitBt.setGone()
                        }, fail = {})
                }
            }

            4 -> { //已收货
                binding.statusTv.text = "已收货"
                binding.tipsTv.setVisible()
                binding.tipsTv.text = "${data.expressName} ${data.expressNo}"
                ResourceHelper.getDrawable(R.mipmap.copy_white)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    binding.tipsTv.setCompoundDrawablesRelative(null, null, this, null)
                }
                binding.tipsTv.clickNoRepeat {
                    data.expressNo.copyToClipboard("快递单号")
                    ToastUtils.show("快递单号复制成功")
                }
                binding.time1Tv.setVisible()
                binding.time1Tv.text =
                    "发货时间：" + TimeUtils.formatDefaultDateTimeMillis(data.deliveryTime)
                // For a received order, time2Tv shows completeTime, while the entrusted branch
                // puts updateTime in the same view.
                binding.time2Tv.setVisible()
                binding.time2Tv.text =
                    "收货时间：" + TimeUtils.formatDefaultDateTimeMillis(data.completeTime)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selfPickUp(data: BagOrderDetail) {
        binding.selfPickUpRl.setVisible()
        when (data.status) {
            6 -> { //未取货
                binding.statusTv.text = "待取货"
                binding.tipsTv.setVisible()
                binding.tipsTv.text = "到店取货"
                // The service phone is fetched from the app config key "ToStorePickupMobile" and
                // arrives asynchronously; the "label：number" text is what the dial click in
                // initView splits.
                observeLiveData(appViewModel.getConfig("ToStorePickupMobile")) { config ->
                    config ?: return@observeLiveData
                    binding.servicePhoneTv.setVisible()
                    binding.servicePhoneTv.text = "取货地址请联系客服：${config.keyValue}"
                }
                // The prompt appears each time this branch runs with entrust set. Confirming
                // starts HomeOnlineEntrustActivity with putExtras() called with no pairs, and
                // cancelling only closes the dialog.
                if (entrust) {
                    XPopupConfig.Builder(mActivity).setHasShadow(false).applyTo(
                        DialogConfirm(
                            mActivity, "委托拍卖提示", "该物品到店自取后可在线委托拍卖，拍卖成功后您可获得拍卖所得金额。",
                            confirm = "去委托拍卖", cancel = "不委托", confirmCallback = {
                                startActivity(
                                    Intent(
                                        this@BagOrderDetailActivity,
                                        HomeOnlineEntrustActivity::class.java
                                    ).putExtras())
                            }
                        )
                    ).show()
                }
            }

            7 -> { //已取货
                binding.statusTv.text = "已取货"
                binding.tipsTv.setVisible()
                binding.tipsTv.text = "到店取货"
                // Picked-up orders reuse tipsTv and time2Tv from the delivery layout, and show
                // completeTime labelled as pickup time.
                binding.time2Tv.setVisible()
                binding.time2Tv.text =
                    "取货时间：" + TimeUtils.formatDefaultDateTimeMillis(data.completeTime)
            }

            8 -> { //已委托
                binding.statusTv.text = "已委托拍卖"
                binding.detailTv.setVisible()
                binding.time2Tv.setVisible()
                binding.time2Tv.text =
                    "委托时间：" + TimeUtils.formatDefaultDateTimeMillis(data.updateTime)
                // The click opens the auction detail screen with this order's auctionId passed
                // under the "data" key.
                binding.auctionDetailTv.clickNoRepeat {
                    startActivity(
                        Intent(this@BagOrderDetailActivity, HomeAuctionDetailActivity::class.java)
                            .putExtras("data" to data.auctionId)
                    )
                }
            }
        }
    }
}
