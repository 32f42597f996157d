/*
 * Shows one auction order's details and wires up the actions allowed in its current status.
 * afterInit reads the order id and asks the view model to load it. The detail observer in
 * createObserver then rebuilds the status texts, visibility and click handlers each time the
 * detail changes. A separate address observer fills or hides the delivery-address block, reading
 * the detail that is already loaded. Two activity-result launchers pass a picked address or an
 * uploaded payment voucher back into the view model. A successful payment or a confirmed receipt
 * reloads the detail, so the same observers redraw the screen.
 */
package com.dorririx.yanwangge.ui.mine.auction.order.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.util.clickNoRepeat
import app.util.copyToClipboard
import app.util.disableView
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleIf
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BasePayActivity
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.AuctionOrderDetail
import com.dorririx.yanwangge.databinding.ActivityMineAuctionOrderDetailBinding
import com.dorririx.yanwangge.databinding.ItemMineAuctionOrderCertificateBinding
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.dialog.DialogPay
import com.dorririx.yanwangge.ui.mine.address.select.MineAddressSelectActivity
import com.dorririx.yanwangge.ui.mine.auction.order.certificate.MineAuctionOrderCertificateActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import helper.ResourceHelper
import helper.ToastUtils
import decoration.DpUtils
import decoration.SpaceItemDecoration
import popup.XPopupConfig
import viewer.ImageViewerLoader

@SuppressLint("SetTextI18n")
class MineAuctionOrderDetailActivity :
    BasePayActivity<MineAuctionOrderDetailActivityViewModel, ActivityMineAuctionOrderDetailBinding>() {

    /**
     * Holds the payment-voucher thumbnails, one image URL string per item. Its item binder is
     * registered in initView, and its list is filled by the detail observer only when
     * auctionSource is 3.
     */
    private val adapter = BaseBinderAdapter()

    /**
     * Both observers set views on the same binding. The address observer reads
     * viewModel.getDetail().value, so its result depends on whether the detail has arrived yet.
     */
    override fun createObserver() {
        observeLiveData(viewModel.getDetail()) {
            // A null detail is ignored, and views keep whatever they showed before.
            it ?: return@observeLiveData
            // Going by the labels, status 1 is awaiting payment, 2 awaiting shipment, 3 awaiting
            // receipt, 4 received and 5 cancelled. Any other value skips the status-specific
            // block, but the shared fields below are still filled.
            when (it.status) {
                1 -> {
                    binding.statusTv.text = "待付款"

                    binding.operatingTv.setVisible()

                    // Source 3 is labelled "线上委托" further down. This branch has the buyer pay
                    // offline and upload a voucher instead of paying in the app. The button reads
                    // upload or modify depending on whether a voucher URL already exists.
                    if (it.auctionSource == 3) {
                        binding.expressTv.text = "请查看下方的委托人收款信息，线下付款"

                        if (it.payCertificationUrl.isNullOrBlank()) {
                            binding.operatingTv.text = "上传付款凭证"
                        } else {
                            binding.operatingTv.text = "修改付款凭证"
                        }

                        // The address block and the add-address prompt both open the same address
                        // picker. The result arrives in addressLauncher.
                        binding.addressGl.clickNoRepeat {
                            onAddAddressClick()
                        }

                        binding.addAddressTv.clickNoRepeat {
                            onAddressSelectClick()
                        }

                        // The outer it is the order detail, and view is the tapped view. The
                        // voucher screen opens only once an address is set.
                        binding.operatingTv.clickNoRepeat { view ->
                            onUploadCertificateClick(it, view)
                        }
                    } else {
                        // For other sources the user pays in the app. The deadline comes from
                        // payTimeout, formatted as a millisecond timestamp.
                        binding.expressTv.text = "付款截止时间：" + TimeUtils.formatDefaultDateTimeMillis(it.payTimeout)

                        binding.operatingTv.text = "立即付款"

                        binding.deliveryAgreementLl.setVisible()

                        // Auction type 2 pays without checking for an address. Every other type
                        // goes to the else branch, which lets the user pick an address and
                        // requires one before paying.
                        if (it.auctionType == 2) {
                            if (it.genre == 2) {
                                // 虚拟产品
                                binding.freeShippingTv.setGone()
                            }
                            binding.operatingTv.clickNoRepeat { view ->
                                onPayOnline(it, view)
                            }
                        } else {
                            // 选择地址
                            binding.addressGl.clickNoRepeat {
                                onSelectAddressClick(it)
                            }

                            binding.addAddressTv.clickNoRepeat {
                                onEditAddressClick(it)
                            }

                            binding.operatingTv.clickNoRepeat { view ->
                                onPayWithAddress(it, view)
                            }
                        }
                    }
                }
                // Awaiting shipment: the agreement and the action button are hidden, and the
                // payment time appears.
                2 -> {
                    binding.statusTv.text = "待发货"
                    binding.expressTv.text = "平台将尽快发货，请关注订单信息"
                    binding.deliveryAgreementLl.setGone()
                    binding.operatingTv.setGone()
                    binding.time2Tv.setVisible()
                    binding.time2Tv.text =
                        "支付时间：" + TimeUtils.formatDefaultDateTimeMillis(it.payTime)
                }
                // Awaiting receipt: the courier line shows the company and tracking number.
                // Tapping it copies the number, and the button becomes confirm receipt.
                3 -> {
                    binding.statusTv.text = "待收货"

                    binding.deliveryAgreementLl.setGone()

                    binding.expressTv.text = it.expressName + " " + it.expressNo
                    // setCompoundDrawablesRelative uses the bounds already on the drawable. They
                    // are set to the intrinsic size first so the copy icon shows at full size
                    // after the text.
                    ResourceHelper.getDrawable(R.mipmap.copy_white)?.let { drawable ->
                        drawable.setBounds(
                            0,
                            0,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        binding.expressTv.setCompoundDrawablesRelative(null, null, drawable, null)
                    }
                    binding.expressTv.clickNoRepeat { view ->
                        copyExpressNumber(it, view)
                    }

                    binding.time2Tv.setVisible()
                    binding.time2Tv.text =
                        "支付时间：" + TimeUtils.formatDefaultDateTimeMillis(it.payTime)

                    binding.time3Tv.setVisible()
                    binding.time3Tv.text =
                        "发货时间：" + TimeUtils.formatDefaultDateTimeMillis(it.deliveryTime)

                    binding.operatingTv.setVisible()
                    binding.operatingTv.text = "确认收货"
                    binding.operatingTv.clickNoRepeat { view ->
                        onConfirmReceiptClick(it, view)
                    }
                }
                // Received: a virtual product (genre 2) shows its delivery type and info, a
                // verification code and a winning tip, each of the first two copyable. A physical
                // product shows copyable courier details and the shipping time.
                4 -> {
                    binding.statusTv.text = "已收货"
                    binding.deliveryAgreementLl.setGone()
                    if (it.genre == 2) {
                        // 虚拟产品
                        binding.freeShippingTv.setGone()

                        binding.expressTv.text = it.notPhysicalType + "：" + it.notPhysicalInfo
                        ResourceHelper.getDrawable(R.mipmap.copy_white)?.let { drawable ->
                            drawable.setBounds(
                                0,
                                0,
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight
                            )
                            binding.expressTv.setCompoundDrawablesRelative(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                        binding.expressTv.clickNoRepeat { view ->
                            copyNotPhysicalInfo(it, view)
                        }

                        binding.tips1Tv.setVisible()
                        binding.tips1Tv.text = "验证码：" + it.authCode
                        ResourceHelper.getDrawable(R.mipmap.copy_white)?.let { drawable ->
                            drawable.setBounds(
                                0,
                                0,
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight
                            )
                            binding.tips1Tv.setCompoundDrawablesRelative(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                        binding.tips1Tv.clickNoRepeat { view ->
                            copyAuthCode(it, view)
                        }

                        binding.tips2Tv.setVisible()
                        binding.tips2Tv.text = it.winTip

                        binding.time3Tv.setVisible()
                        binding.time3Tv.text =
                            "发货时间：" + TimeUtils.formatDefaultDateTimeMillis(it.payTime)
                    } else {
                        binding.expressTv.text = it.expressName + " " + it.expressNo
                        ResourceHelper.getDrawable(R.mipmap.copy_white)?.let { drawable ->
                            drawable.setBounds(
                                0,
                                0,
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight
                            )
                            binding.expressTv.setCompoundDrawablesRelative(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                        binding.expressTv.clickNoRepeat { view ->
                            copyDeliveryNumber(it, view)
                        }

                        binding.time3Tv.setVisible()
                        binding.time3Tv.text =
                            "发货时间：" + TimeUtils.formatDefaultDateTimeMillis(it.deliveryTime)
                    }
                    // These time rows are set for both product kinds. The virtual branch has only
                    // set its shipping row.
                    binding.operatingTv.setGone()
                    binding.time1Tv.setVisible()
                    binding.time1Tv.text = "创建时间：" + TimeUtils.formatDefaultDateTimeMillis(it.createTime)

                    binding.time2Tv.setVisible()
                    binding.time2Tv.text =
                        "支付时间：" + TimeUtils.formatDefaultDateTimeMillis(it.payTime)

                    binding.time4Tv.setVisible()
                    binding.time4Tv.text =
                        "收货时间：" + TimeUtils.formatDefaultDateTimeMillis(it.updateTime)
                }
                // Cancelled: the cancel time reuses time2Tv and is read from updateTime.
                5 -> {
                    binding.statusTv.text = "已取消"

                    if (it.genre == 2) {
                        // 虚拟产品
                        binding.freeShippingTv.setGone()
                    }
                    binding.operatingTv.setGone()
                    binding.deliveryAgreementLl.setGone()

                    // takeUnless turns a blank remark into null so the fallback text applies. For
                    // example, a remark of "" or "  " shows "超期未付款", while "买家取消" shows as is.
                    binding.expressTv.text = it.remark.takeUnless { s -> s.isNullOrBlank() }
                        ?: "超期未付款"
                    binding.time2Tv.setVisible()
                    binding.time2Tv.text =
                        "取消时间：" + TimeUtils.formatDefaultDateTimeMillis(it.updateTime)
                }
                else -> {}
            }

            // coverUrl may hold several comma-separated URLs, and only the first is shown. For
            // example, "a.jpg,b.jpg" loads a.jpg, and a null coverUrl passes null to load.
            binding.coverIv.load(
                it.coverUrl?.split(",")?.firstOrNull()
            ) {
                transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
            }
            binding.orderNameTv.text = it.orderName
            // The price and total rows both show price, while the amount row shows amount. Each is
            // prefixed with the yuan sign and formatted with formatDecimalPlaces(2).
            binding.priceTv.text = "￥" + it.price.formatDecimalPlaces(2)
            binding.numTv.text = it.num.toString()
            binding.totalPriceTv.text = "￥" + it.price.formatDecimalPlaces(2)
            binding.amountTv.text = "￥" + it.amount.formatDecimalPlaces(2)
            // Only source 3 shows the payee's bank details and the voucher list. Tapping the card
            // number copies it.
            if (it.auctionSource == 3) {
                binding.sourceTv.text = "线上委托"
                binding.userInfoLl.setVisible()
                binding.bankNoTv.text = it.bankNo
                binding.bankAccountNameTv.text = it.bankCardAccountName
                binding.bankNameTv.text = it.bankName
                binding.bankBranchTv.text = it.bankBranch
                binding.bankNoTv.clickNoRepeat {
                    copyBankCardNo(it)
                }

                // A voucher string "u1,u2" becomes two thumbnails. A null string gives setList a
                // null list, and the section is shown only when the string is not blank.
                adapter.setList(it.payCertificationUrl?.split(","))
                binding.paymentVoucherLl.setVisibleIf(!it.payCertificationUrl.isNullOrBlank())
            } else {
                binding.sourceTv.text = "平台征集"
            }
            binding.leaveMsgTv.text = it.leaveMsg
            binding.numberTv.text = "订单编号：" + it.id
            // The creation time text is written for every status, but only status 4 makes time1Tv
            // visible in this method.
            binding.time1Tv.text = "创建时间：" + TimeUtils.formatDefaultDateTimeMillis(it.createTime)
        }

        // The address is a Triple of name, phone and full address text, built in addressLauncher.
        // If the address changes before the detail has loaded, the observer returns without
        // touching the views.
        observeLiveData(viewModel.getAddress()) {
            val detail = viewModel.getDetail().value ?: return@observeLiveData
            // Virtual products need no delivery address, so both address views are hidden whatever
            // address is set.
            if (detail.genre == 2) {
                // 虚拟产品
                binding.addAddressTv.setGone()
                binding.addressGl.setGone()
                return@observeLiveData
            }

            if (it != null) {
                binding.addAddressTv.setGone()
                binding.addressGl.setVisible()
                binding.addressGl.disableView()
                binding.nameTv.text = it.first
                binding.phoneTv.text = it.second
                binding.addressTv.text = it.third
            }
            if (it == null) {
                // With no address, the add prompt appears only for auction type 1 orders still
                // awaiting payment. In other cases the address views are left as the layout or
                // earlier updates set them.
                if (detail.auctionType == 1 && detail.status == 1) {
                    binding.addAddressTv.setVisible()
                    binding.addressGl.setGone()
                }
            }
        }
    }

    /**
     * The order id comes from the "data" extra, defaulting to 0. An id of 0 or less closes the
     * screen at once, and searchSource defaults to 1 when absent.
     */
    override fun afterInit() {
        val id = intent.getLongExtra("data", 0)
        if (id > 0) {
            val searchSource = intent.getIntExtra("searchSource", 1)
            viewModel.loadData(id, searchSource)
        } else {
            finish()
        }
    }

    /**
     * Sets up the static click handlers and the voucher grid. The order-specific handlers are
     * attached later by the detail observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.numberTv.clickNoRepeat {
            onOrderNumberCopyClick(it)
        }

        binding.agreementTv.clickNoRepeat {
            onAgreementClick(it)
        }

        binding.recyclerView.let {
            it.adapter = adapter
            it.itemAnimator = null
            // Item spacing: the column gap is derived from the list and a 104dp item width, and 9
            // dp is passed as the second spacing argument.
            it.addItemDecoration(SpaceItemDecoration(DpUtils.columnGap(it, 104f), dp2px(9f)))
        }

        // Registers the binder for String items, so every URL in the adapter's list is drawn with
        // the certificate item layout.
        adapter.addItemBinder(String::class.java, object :
            QuickViewBindingItemBinder<String, ItemMineAuctionOrderCertificateBinding>() {
            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemMineAuctionOrderCertificateBinding {
                return ItemMineAuctionOrderCertificateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            override fun convert(
                holder: BinderVBHolder<ItemMineAuctionOrderCertificateBinding>,
                data: String
            ) {
                // The list here is read-only, so each item's remove button is hidden. Tapping a
                // thumbnail opens an image viewer for that URL, anchored on the tapped image.
                holder.viewBinding.removeIv.setGone()
                holder.viewBinding.imageIv.load(data)
                holder.viewBinding.imageIv.clickNoRepeat {
                    XPopupConfig.Builder(this@MineAuctionOrderDetailActivity.activity)
                        .buildImageViewer(holder.viewBinding.imageIv, data, ImageViewerLoader())
                        .show()
                }
            }

        }, null)
    }

    /**
     * Only a successful payment reloads the order, by the id of the detail already shown. Unlike
     * afterInit, no searchSource is passed here.
     */
    override fun onPayFinished(success: Boolean) {
        if (success) {
            viewModel.getDetail().value?.let { viewModel.loadData(it.id) }
        }
    }

    private fun onAddAddressClick() {
        addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras())
    }

    /**
     * Copies the text currently shown in bankNoTv, not the field on the detail object.
     */
    private fun copyBankCardNo(it: View) {
        binding.bankNoTv.text.toString().copyToClipboard("银行卡号")
        ToastUtils.showSuccess("银行卡号复制成功")
    }

    private fun onAddressSelectClick() {
        addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras())
    }

    /**
     * Voucher upload requires an address to be set first. The whole detail is passed as "data",
     * and the returned URL string arrives in certificateLauncher.
     */
    private fun onUploadCertificateClick(detail: AuctionOrderDetail, view: View) {
        if (viewModel.getAddress().value != null) {
            certificateLauncher.launch(
                Intent(this, MineAuctionOrderCertificateActivity::class.java).putExtras("data" to detail)
            )
        } else {
            ToastUtils.showTip("请先设置收货地址")
        }
    }

    private fun copyExpressNumber(detail: AuctionOrderDetail, it: View) {
        detail.expressNo.copyToClipboard("快递单号")
        ToastUtils.showMessage("快递单号复制成功")
    }

    private fun copyDeliveryNumber(detail: AuctionOrderDetail, it: View) {
        detail.expressNo.copyToClipboard("快递单号")
        ToastUtils.showMessage("快递单号复制成功")
    }

    private fun copyNotPhysicalInfo(detail: AuctionOrderDetail, it: View) {
        detail.notPhysicalInfo.copyToClipboard(detail.notPhysicalType)
        ToastUtils.showMessage(detail.notPhysicalType + "复制成功")
    }

    private fun onOrderNumberCopyClick(it: View) {
        // Splits the shown text on the full-width colon and copies the last piece, dropping the
        // label. For example, "订单编号：1024" copies "1024".
        binding.numberTv.text.split("：").lastOrNull().copyToClipboard("订单编号")
        ToastUtils.showSuccess("订单编号复制成功")
    }

    private fun copyAuthCode(detail: AuctionOrderDetail, it: View) {
        detail.authCode.copyToClipboard("验证码")
        ToastUtils.showMessage("验证码复制成功")
    }

    /**
     * Payment stops with a warning unless the pickup-agreement box is ticked.
     */
    private fun onPayOnline(detail: AuctionOrderDetail, it: View) {
        if (!binding.agreementCheckBox.isChecked) {
            ToastUtils.showWarning("请查看并勾选“同意《提货协议》”")
            return
        }
        // Each tap registers a new observer on the pay-method list.
        observeLiveData(appViewModel.getPayList()) {
            // The pay dialog opens only once a non-null payment method list arrives. It cannot be
            // dismissed by tapping outside.
            it ?: return@observeLiveData
            XPopupConfig.Builder(this)
                .setDismissOnTouchOutside(false)
                .applyTo(DialogPay(activity, it, appViewModel.getUserStatus()) {
                    // Inside the dialog callback, it is the chosen pay method. dispatchPay runs
                    // only for a type that appViewModel reports as supported, and the result
                    // returns through onPayFinished.
                    if (appViewModel.isPayWaySupported(it.type)) {
                        dispatchPay(it.type, detail.id)
                    }
                })
                .show()
        }
    }

    /**
     * Same flow as onPayOnline, plus a check that a delivery address has been chosen before the
     * pay dialog can open.
     */
    private fun onPayWithAddress(detail: AuctionOrderDetail, it: View) {
        if (!binding.agreementCheckBox.isChecked) {
            ToastUtils.showWarning("请查看并勾选“同意《提货协议》”")
            return
        }
        val address = viewModel.getAddress().value
        if (address != null) {
            observeLiveData(appViewModel.getPayList()) {
                it ?: return@observeLiveData
                XPopupConfig.Builder(this)
                    .setDismissOnTouchOutside(false)
                    .applyTo(DialogPay(activity, it, appViewModel.getUserStatus()) {
                        if (appViewModel.isPayWaySupported(it.type)) {
                            dispatchPay(it.type, detail.id)
                        }
                    })
                    .show()
            }
        } else {
            ToastUtils.showTip("请先设置收货地址")
        }
    }

    private fun onSelectAddressClick(view: View) {
        addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras())
    }

    private fun onEditAddressClick(view: View) {
        addressLauncher.launch(Intent(this, MineAddressSelectActivity::class.java).putExtras())
    }

    private fun onAgreementClick(view: View) {
        // Loads content item 10 and opens its contentUrl in WebActivity, titled with its title. A
        // null result opens nothing.
        observeLiveData(appViewModel.getContent(10)) {
            it ?: return@observeLiveData
            startActivity(
                Intent(this, WebActivity::class.java).putExtras(
                    "title" to it.title,
                    "url" to it.contentUrl
                )
            )
        }
    }

    /**
     * Opens a confirmation dialog that a tap outside cannot close. On confirm, the order is
     * updated through the Id wrapper, a success reloads the detail, and a failure is ignored here.
     */
    private fun onConfirmReceiptClick(detail: AuctionOrderDetail, it: View) {
        XPopupConfig.Builder(activity)
            .setDismissOnTouchOutside(false)
            .applyTo(
                DialogConfirm(
                    activity,
                    "确认收货",
                    "确认已收货吗？" + "\n" + "提交后不可撤消，如有疑问请联系客服",
                    "取消",
                    "确认",
                    {
                        viewModel.updateOrderAuction(Id(detail.id), {
                            viewModel.loadData(detail.id)
                        }, { })
                    })
            )
            .show()
    }

    override fun getStatusBarColor(): Int = R.color.white

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * activity result API requires. Region and details are joined without a separator; for
     * example, "浙江杭州" + "西湖路1号" gives "浙江杭州西湖路1号". An OK result without an address clears it, and
     * any other result code leaves the current address unchanged.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val address = it.data?.getParcelableExtra<Address>("data")
                if (address != null) {
                    viewModel.setAddress(
                        Triple(
                            address.name,
                            address.phone,
                            address.region + address.details
                        )
                    )
                } else {
                    viewModel.setAddress(null)
                }
            }
        }

    /**
     * An OK result with a voucher URL string updates the view model. A missing string or a
     * cancelled result changes nothing.
     */
    private val certificateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val certificate = it.data?.getStringExtra("data")
                if (certificate != null) {
                    viewModel.updatePayCertificationUrl(certificate)
                }
            }
        }
}
