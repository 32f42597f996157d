/*
 * Hosts six order-list fragments in a view pager with one tab each, and picks a starting tab. Each
 * fragment receives its position (0 to 5) as the "data" argument, which its view model uses as the
 * order status filter. Because of this, positions must stay in step with tabTitles. The intent's
 * "data" extra chooses the tab through the view model, and createObserver moves the tab strip
 * whenever tabIndex emits.
 */
package com.dorririx.yanwangge.ui.mine.auction.order

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMineAuctionOrderBinding
import ext.setupTabLayout
import ext.setupViewPager
import app.util.setFinishOnClick

/**
 * 我的订单信息
 */
class MineAuctionOrderActivity :
    BaseActivity<MineAuctionOrderActivityViewModel, ActivityMineAuctionOrderBinding>() {

    /**
     * it is the array index, so fragment 1 gets status 1 and sits under the tab "待付款".
     */
    private val subFragments = Array(6) {
        MineAuctionOrderSubFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                putInt("data", it)
            }
        }
    }

    private val tabTitles = arrayOf(" 全部 ", "待付款", "待发货", "待收货", "已收货", "已取消")

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.viewPager.setupViewPager(this, subFragments)
        TabLayoutMediator(binding.navTl, binding.viewPager, false) { tab, pos ->
            setTabTitle(tab, pos)
        }.attach()
        binding.navTl.setupTabLayout()
    }

    /**
     * Position indexes tabTitles directly, so the title array must hold as many entries as
     * subFragments.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    override fun afterInit() {
        super.afterInit()

        // Extras outside 0 to 5 match no branch and leave the tab unchanged, and a missing extra
        // reads as 0.
        when (intent.getIntExtra("data", 0)) {
            0 -> viewModel.setCurrentTab(0)
            1 -> viewModel.setCurrentTab(1)
            2 -> viewModel.setCurrentTab(2)
            3 -> viewModel.setCurrentTab(3)
            4 -> viewModel.setCurrentTab(4)
            5 -> viewModel.setCurrentTab(5)
        }

    }

    override fun createObserver() {
        observeLiveData(viewModel.tabIndex) {
            binding.navTl.selectTab(binding.navTl.getTabAt(it))
        }
    }

    override fun getStatusBarColor(): Int = R.color.white

}
