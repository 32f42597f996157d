/*
 * Shows the screen where a user confirms picking up a bag item paid with love value, and lets them
 * choose courier delivery or in-store pickup. The view model holds the Bag and a BagOrderFrom form
 * as LiveData. Clicks call view model setters, and the observers in createObserver redraw the
 * cover, the pickup way and the address block whenever either value changes. afterInit loads the
 * bag from the intent's "data" extra. It also takes address picks from the shared appViewModel,
 * while the activity result launcher brings back picks from the selection screen. Submitting needs
 * the agreement box ticked and, for courier, an address; a confirm dialog then calls submit.
 */
package com.dorririx.yanwangge.ui.bag.pick.up

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import helper.ToastUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.BagOrderFrom
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.Bag
import com.dorririx.yanwangge.databinding.ActivityBagPickUpOrderBinding
import com.dorririx.yanwangge.ui.bag.order.detail.BagOrderDetailActivity
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.mine.address.select.MineAddressSelectActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.finishWithResult
import app.util.formatDecimal
import app.util.gone
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.visible
import popup.XPopupConfig

/**
 * 爱心值提货的确认提货的page页面
 */
class BagPickUpActivity : BaseActivity<BagPickUpActivityViewModel, ActivityBagPickUpOrderBinding>() {
    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onAddressResult(result) }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.pickupMethodTv.clickNoRepeat { showPickupWayDialog(it) }
        binding.addAddressTv.clickNoRepeat { onAddAddressClick(it) }
        binding.addressGl.clickNoRepeat { onAddressLayoutClick(it) }
        binding.customerServiceTv.clickNoRepeat { callCustomerService(it) }
        binding.deliveryAgreementTv.clickNoRepeat { openProtocol(it) }
        binding.submitBt.clickNoRepeat { confirmPickUp(it) }
    }

    override fun createObserver() {
        //观察背包的数据的内容啊
        observeLiveData(viewModel.getBag()) { bag ->
            // 背包的信息的处理
            if (bag != null) {
                val imageView = binding.coverIv
                // coverUrl may hold several comma-separated URLs and only the first is shown, e.g.
                // "a.jpg,b.jpg" loads "a.jpg"; a null coverUrl gives null request data.
                val imgUrl = bag.coverUrl?.split(",")?.firstOrNull()
                val loader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView)
                // Corner radius is 6dp converted to pixels.
                builder.transformations(RoundedCornersTransformation(6f.dp2px().toFloat()))
                loader.enqueue(builder.build())
                binding.nameTv.text = bag.name
                binding.loveValueTv.text = "消耗爱心值：" + bag.loveValue.formatDecimal()
            }
        }

        //订单信息的下单的的变化的信息的处理的信息
        observeLiveData(viewModel.getBagOrderFrom()) { orderFrom: BagOrderFrom? ->
            if (orderFrom == null) return@observeLiveData
            // pickupWay 1 means courier and 2 means store pickup; any other value leaves the views
            // as they were.
            when (orderFrom.pickupWay) {
                1 -> {
                    binding.pickupMethodTv.text = "快递"//取货的方式啊是取货的
                    binding.freightTv.text = "快递 免运费"//运费的text信息的信息啊
                    binding.customerServiceTv.gone()

                    //设定收获地址的交易的东西mm
                    val address = orderFrom.address
                    // For courier, the add-address prompt and the filled address card are shown
                    // one at a time, never both.
                    if (address != null) {
                        binding.addAddressTv.gone()
                        binding.addressGl.visible()

                        binding.addressNameTv.text = address.name
                        binding.addressPhoneTv.text = address.phone
                        // Region and details are joined with no separator.
                        binding.addressTv.text = address.region + address.details
                    } else {
                        binding.addAddressTv.visible()
                        binding.addressGl.gone()
                    }
                }
                2 -> {
                    binding.pickupMethodTv.text = "到店取货"
                    binding.freightTv.text = "到店取货"

                    // Store pickup shows the customer service line, whose phone text is filled
                    // from config in afterInit.
                    binding.customerServiceTv.visible()
                    binding.addAddressTv.gone()
                    binding.addressGl.gone()
                }
            }
        }
    }

    //接受地址的修改的逻辑mm

    @SuppressLint("SetTextI18n")
    override fun afterInit() {
        // Addresses published app-wide are applied to the form as well; null values are ignored.
        observeLiveData(appViewModel.getAddress()) { address ->
            if (address != null) {
                viewModel.applyAddress(address)
            }
        }

        //没有背包或者没有joinId的时候关闭页面
        intent.getParcelableExtra<Bag>("data")?.run {
            // A bag without a joinId, or no bag extra at all, closes the page.
            joinId?.let {
                viewModel.loadBag(this)
            } ?: finish()
        } ?: run { finish() }

        observeLiveData(appViewModel.getConfig("ToStorePickupMobile")) { config ->
            if (config != null) {
                // The full-width colon here is the separator callCustomerService splits on, so
                // changing this text format changes the number dialed.
                binding.customerServiceTv.text = "取货地址请联系客服：${config.keyValue}"
            }
        }
    }

    //打开协议的文字mm,查看协议的内容啊勾选一下就行了mm
    private fun openProtocol(view: View) {
        // Fetches content 10 and, once it is non-null, opens it in WebActivity with its title and
        // URL.
        observeLiveData(appViewModel.getContent(10)) { content ->
            if (content != null) {
                startActivity(Intent(this, WebActivity::class.java).putExtras("title" to content.title, "url" to content.contentUrl))
            }
        }
    }

    //取货的时候的信息的，拨号取货的方式的逻辑mm
    private fun callCustomerService(view: View) {
        val text = binding.customerServiceTv.text
        // Takes the text after the last full-width colon, e.g. "取货地址请联系客服：400123" gives "400123";
        // if there is no colon, the whole text is used as the number.
        val phone = text.split("：").lastOrNull()
        if (phone != null) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:${phone}"))
            startActivity(intent)
        }
    }

    //确认提货的对话框
    private fun confirmPickUp(view: View) {
        // The agreement check runs first, so an unticked box blocks the address check as well.
        if (!binding.agreeCb.isChecked) {
            ToastUtils.showTip("请查看并勾选“同意《提货协议》”")
            return
        }

        // If the form has no value yet, the click does nothing.
        viewModel.getBagOrderFrom().value?.run {
            if (pickupWay == 1 && address == null) {
                ToastUtils.showMessage("请选择收货地址")
                return
            }
            XPopupConfig.Builder(mActivity)
                .setHasShadow(false)
                .applyTo(
                    DialogConfirm(mActivity, "取货确认", "确认按以下方式取货吗？\n取货方式：${if (pickupWay == 1) "快递" else "到店取货"}", "取消", "确认", {
                        // The order is placed only when the user confirms the dialog.
                        submit()
                    })
                ).show()
        }
    }

    private fun showPickupWayDialog(it: View) {
        XPopupConfig.Builder(this)
            .setHasShadow(false)
            .buildSimpleBottomList("取货方式", arrayOf("快递", "到店取货")) { position, text ->
                selectPickupWay(position, text)
            }
            .show()
    }

    /**
     * List position 0 maps to pickupWay 1 (courier) and any other position maps to 2; text is
     * unused.
     */
    private fun selectPickupWay(position:Int, text:String) {
        if (position == 0) {
            viewModel.setPickupWay(1)
        } else {
            viewModel.setPickupWay(2)
        }
    }

    /**
     * Passes the current address as "data" so the selection screen can preselect it; with no
     * address, the intent carries no extras.
     */
    private fun onAddAddressClick(it: View) { //没有地址的时候，添加地址的代码的时候呢
        viewModel.getBagOrderFrom().value?.run {
            if (address != null) {
                addressLauncher.launch(Intent(this@BagPickUpActivity, MineAddressSelectActivity::class.java).putExtras("data" to address))
            } else {
                addressLauncher.launch(Intent(this@BagPickUpActivity, MineAddressSelectActivity::class.java).putExtras())
            }
        }
    }

    //点击的是已经存在地址的啊。
    private fun onAddressLayoutClick(it: View) {
        // Behaves exactly like onAddAddressClick.
        viewModel.getBagOrderFrom().value?.run {
            if (address != null) {
                addressLauncher.launch(Intent(this@BagPickUpActivity, MineAddressSelectActivity::class.java).putExtras("data" to address))
            } else {
                addressLauncher.launch(Intent(this@BagPickUpActivity, MineAddressSelectActivity::class.java).putExtras())
            }
        }
    }

    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Cancelled results are ignored; an OK result without an address extra passes null to
            // applyAddress.
            val address = result.data?.getParcelableExtra<Address>("data")
            viewModel.applyAddress(address)
        }
    }

    //提交的提货的信息的啊
    fun submit() {
        viewModel.getBagOrderFrom().value?.let {
            // The leave message is copied from the edit text into the form only at submit time,
            // not while the user types.
            it.leaveMsg = binding.leaveMsgEt.text.toString()
            // On a non-null result it opens the order detail with the id and the entrust flag,
            // then finishes and returns the id; the failure callback does nothing.
            viewModel.orderGoods(it, {
                if (it != null) {
                    startActivity(Intent(this, BagOrderDetailActivity::class.java).putExtras("data" to it.id, "entrust" to true))
                    finishWithResult("data" to it.id)
                }
            }, {})
        }
    }

    override fun getStatusBarColor(): Int {
        // Uses a white status bar for this page.
        return R.color.white
    }
}
