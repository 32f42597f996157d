/*
 * Shows a bag's detail page and drives one reserve-or-rush button from the view model. afterInit
 * passes the view model either the id or the groupId extra, and initView wires the back button,
 * banner, tabs and the two-page pager. createObserver then renders each bag value and each
 * remaining-time value. The button's text and visibility depend on the bag's status and on whether
 * joinId is set. The countdown observer reads the latest bag to show a last-minute counter.
 */
package com.dorririx.yanwangge.ui.bag.detail.not.over

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.util.clickNoRepeat
import app.util.finishWithOk
import app.util.formatDecimal
import app.util.gone
import app.util.putExtras
import app.util.setBackPressedOnClick
import app.util.visible
import com.peldevo.core.utils.TimeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.reponse.Bag
import com.dorririx.yanwangge.databinding.ActivityBagDetailNotOverBinding
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverActivity
import com.dorririx.yanwangge.ui.dialog.DialogTips
import popup.XPopupConfig
import base.BaseFragment
import ext.setupBanner
import ext.setupViewPager
import ext.setupTabLayout
import viewmodel.BaseViewModel
import androidx.viewbinding.ViewBinding

class BagDetailNotOverActivity :
    BaseActivity<BagDetailNotOverActivityViewModel, ActivityBagDetailNotOverBinding>() {

    /**
     * Order must match tabTitles, because the mediator labels each position from that array;
     * adding a fragment without a title would index past its end.
     */
    private val fragments = arrayOf<BaseFragment<BaseViewModel, out ViewBinding>>(
        BagDetailNotOverDescriptionFragment(),
        BagDetailNotOverRuleFragment(),
    )
    private val tabTitles = arrayOf(
        "   福袋描述   ",
        "   秒抢规则   ",
    )

    override fun getStatusBarColor(): Int = R.color.white

    override fun afterInit() {
        // 根据的id加载详情
        val id = intent.getLongExtra("id", 0L)
        // The id extra wins when both are present. A missing extra reads as 0, so when neither is
        // positive (for example, both absent, or id = -5) the activity finishes without passing
        // anything to the view model.
        if (id > 0L) {
            viewModel.setId(id)
            return
        }
        // 根据团id加载详情
        val groupId = intent.getLongExtra("groupId", 0L)
        if (groupId > 0L) {
            viewModel.setGroupId(groupId)
            return
        }
        // 否则，关闭Activity
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setBackPressedOnClick()
        binding.viewPager.setupViewPager(this, fragments, false)
        binding.submitTv.clickNoRepeat { onSubmitClick() }
        // TabLayout与ViewPager2绑定
        TabLayoutMediator(binding.navTl, binding.viewPager, false, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        binding.navTl.setupTabLayout()
        binding.bannerPager.setupBanner()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // 福袋详情信息
        observeLiveData(viewModel.bagLiveData) {
            it?.run {
                binding.bannerPager.refreshData(coverUrl?.split(","))
                binding.nameTv.text = name
                binding.loveValueTv.text = "消耗爱心值：${loveValue.formatDecimal()}"
                binding.goodsPriceTv.text = "市场同款参考价：￥${goodsPrice}"
                binding.joinNumTv.text = "已预约${joinNum}人"
                binding.groupNumTv.text = "满${groupNum}人开抢"
                // Only 2 and 3 are handled explicitly; any other value, such as 0 or 1, falls
                // through to the not-yet-started layout.
                when (status) {
                    2 -> {  // 已开始
                        binding.startTv.text = "已开始"
                        binding.timeRl.gone()
                        binding.submitTv.text = "立即秒抢"
                        binding.submitTv.visible()
                    }
                    3 -> {   //已结束
                        binding.startTv.text = "已结束"
                        binding.timeRl.gone()
                        binding.submitTv.visible()
                        binding.submitTv.text = "秒抢结束"
                        binding.submitTv.setBackgroundColor(Color.parseColor("#b3b3b3"))
                    }
                    else -> {  // 距离开始
                        binding.startTv.text = "距离开始"
                        binding.timeRl.visible()
                        // When a reservation already exists, the button stays hidden here; the
                        // countdown observer shows it again once 60 or fewer remain.
                        if (joinId != null) {
                            binding.submitTv.text = "立即秒抢"
                            binding.submitTv.gone()
                        } else {
                            binding.submitTv.text = "立即预约"
                            binding.submitTv.visible()
                        }
                    }
                }
            }
        }
        // 福袋开始剩余时间
        observeLiveData(viewModel.remainingLiveData) { remaining ->
            remaining?.run {
                // 天数
                TimeUtils.formatDays(this).let {
                    // A days part of "00" becomes null, so the days value and its label are hidden
                    // rather than showing zero days.
                    if (it == "00") null else it
                }?.run {
                    binding.dValueTv.visible()
                    binding.dLabel.visible()
                    binding.dValueTv.text = this
                } ?: also {
                    binding.dValueTv.gone()
                    binding.dLabel.gone()
                }
                viewModel.bagLiveData.value?.let { bag ->
                    // 已经预约的情况
                    if (bag.joinId != null && this in 1L..60L) {
                        binding.submitTv.visible()
                        binding.submitTv.text = "倒计时 ${this}秒"
                    }
                }
                // 小时
                binding.hValueTv.text = TimeUtils.formatHours(this)
                // 分钟
                binding.mValueTv.text = TimeUtils.formatMinutes(this)
                // 秒
                binding.sValueTv.text = TimeUtils.formatSeconds(this)
            }
        }
    }

    /**
     * The rush success path also calls this, so system back and leaving after a rush both finish
     * through finishWithOk.
     */
    override fun onBackPressed() {
        finishWithOk()
    }

    private fun onSubmitClick() {
        // 如果为空，直接返回
        val bag = viewModel.bagLiveData.value ?: return
        // 已结束的福袋不能预约或秒抢
        if (bag.status == 3) return
        // Branch order matters: a missing joinId always means reserve, even at status 2. With a
        // joinId, only status 2 rushes, so status 1 with joinId 7 does nothing.
        val joinId = bag.joinId
        if (joinId == null) {
            bagReservation(bag)
            return
        }
        // 已经开始状态的才能秒抢
        if (bag.status == 2) {
            // Only a non-null bagRob opens the result screen, with groupId under "data" and the
            // rob result under "bagRob", and then closes this screen. The failure lambda is empty.
            viewModel.rush(Id(joinId), { bagRob ->
                bagRob?.apply {
                    startActivity(
                        Intent(this@BagDetailNotOverActivity, BagDetailOverActivity::class.java)
                            .putExtras("data" to bag.groupId, "bagRob" to this)
                    )
                    onBackPressed()
                }
            }, {})
        }
    }

    private fun bagReservation(bag: Bag) {
        // On success, a tips dialog reports the love value spent, formatted the same way as the
        // header.
        viewModel.bagReservation(Id(bag.id), {
            XPopupConfig.Builder(this)
                .setHasShadow(false)
                .applyTo(
                    DialogTips(
                        activity,
                        "预约成功",
                        "消耗爱心值${bag.loveValue.formatDecimal()}，请关注福袋开奖信息。\n" +
                                "如果福袋未成团，系统将自动退回。",
                        "我知道了"
                    )
                ).show()
        }, {})
    }
}
