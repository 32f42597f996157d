/*
 * Shows a finished bag group: a cover banner, the draw time, the cost and head counts, and three
 * tabbed fragments for records, description and rules. afterInit passes the group id from the
 * intent to the view model. createObserver then redraws the header and the pick-up button each
 * time the view model publishes a bag. A successful pick-up result goes back to the view model,
 * which republishes the bag so the same observer switches the button to its picked-up state.
 */
package com.dorririx.yanwangge.ui.bag.detail.over

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.peldevo.core.utils.TimeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.BagRob
import com.dorririx.yanwangge.databinding.ActivityBagDetailOverBinding
import com.dorririx.yanwangge.ui.bag.order.BagOrderActivity
import com.dorririx.yanwangge.ui.bag.order.detail.BagOrderDetailActivity
import com.dorririx.yanwangge.ui.bag.pick.up.BagPickUpActivity
import com.dorririx.yanwangge.ui.dialog.DialogTips
import ext.setupBanner
import ext.setupTabLayout
import ext.setupViewPager
import app.util.clickNoRepeat
import app.util.formatDecimal
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setVisible
import app.util.setVisibleIf
import popup.XPopupConfig

class BagDetailOverActivity : BaseActivity<BagDetailOverActivityViewModel, ActivityBagDetailOverBinding>() {
    private val tabTitles = arrayOf("   秒抢记录   ", "   福袋描述   ", "   秒抢规则   ")
    /**
     * The order must match tabTitles, because the mediator titles each page by its index in this
     * array.
     */
    private val fragments = arrayOf(
        BagDetailOverRecordFragment(),
        BagDetailOverDescriptionFragment(),
        BagDetailOverRuleFragment()
    )
    /**
     * Registered as a field so it exists before the activity starts, which the result API
     * requires. Only an OK result with a positive id under "data" counts, and that id becomes the
     * bag's order id.
     */
    private val pickUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.getLongExtra("data", 0L)?.takeIf { id -> id > 0L }?.let { id ->
                viewModel.markPickedUp(id)
            }
        }
    }

    override fun afterInit() {
        // The group id is required. A missing or non-positive id closes the screen instead of
        // loading.
        val id = intent.getLongExtra("data", 0L)
        if (id > 0L) {
            viewModel.loadBag(id)
        } else {
            finish()
        }
        // Optional extra. When it is present, a dialog shows a win or loss message chosen by its
        // winning flag.
        val bagRob = intent.getParcelableExtra<BagRob>("bagRob")
        if (bagRob != null) {
            val popupView = DialogTips(
                activity,
                "温馨提示",
                if (bagRob.winning) "恭喜您已中奖" else "很遗憾您未中奖",
                "我知道了"
            )
            XPopupConfig.Builder(activity).setHasShadow(false).applyTo(popupView).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() = observe(viewModel.bag) { bag ->
        bag?.run {
            // coverUrl holds comma-separated image URLs, one banner page each.
            binding.bannerPager.refreshData(coverUrl?.split(","))
            binding.timeTv.text = "秒抢时间：${TimeUtils.formatTimeMillis(lotteryTime, TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_LINE)}"
            binding.nameTv.text = name
            binding.loveValueTv.text = "消耗爱心值${loveValue.formatDecimal()}"
            binding.goodsPriceTv.text = "市场同款参考价：￥$goodsPrice"
            binding.joinNumTv.text = "已预约${joinNum}人"
            binding.groupNumTv.text = "满${groupNum}人开抢"
            // When isPickUp is non-null, the block below shows the button whether the value is
            // true or false.
            binding.pickUpTv.setVisibleIf(isPickUp == true)
            isPickUp?.let { pickUp ->
                binding.pickUpTv.setVisible()
                if (pickUp) {
                    binding.pickUpTv.text = "已取货 查看订单"
                    binding.pickUpTv.clickNoRepeat {
                        // With an order id, that order's detail opens; without one, the order list
                        // opens.
                        orderId?.let { id ->
                            startActivity(Intent(this@BagDetailOverActivity, BagOrderDetailActivity::class.java).putExtras("data" to id))
                        } ?: let {
                            startActivity(Intent(this@BagDetailOverActivity, BagOrderActivity::class.java).putExtras())
                        }
                    }
                } else {
                    binding.pickUpTv.text = "取货"
                    binding.pickUpTv.clickNoRepeat {
                        // Launched for a result so pickUpLauncher can mark the bag as picked up
                        // when the pick-up screen returns.
                        pickUpLauncher.launch(Intent(this@BagDetailOverActivity, BagPickUpActivity::class.java)
                            .putExtras("data" to bag)
                        )
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        // Swiping is turned off, so pages are changed through the tabs.
        binding.viewPager.setupViewPager(this, fragments, isUserInputEnabled = false)
        TabLayoutMediator(binding.navTl, binding.viewPager, false, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        binding.navTl.setupTabLayout()
        binding.bannerPager.setupBanner()
    }

    override fun getStatusBarColor() = R.color.white

}
