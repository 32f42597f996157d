/*
 * Shows the user's shopping orders as six swipeable tabs, each holding one
 * MineShoppingOrderSubFragment whose "data" argument is an order status code. The ViewPager and
 * TabLayout are linked by TabLayoutMediator, which takes each tab's label from tabTitles by
 * position. The status code in the launching intent's "data" extra is turned into a tab index and
 * handed to viewModel.setTab. createObserver then selects that tab whenever tabLiveData emits.
 */
package com.dorririx.yanwangge.ui.mine.shopping.order

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMineShoppingOrderBinding
import app.util.setFinishOnClick
import ext.setupTabLayout
import ext.setupViewPager

/**
 * 购物订单
 */
class MineShoppingOrderActivity : BaseActivity<MineShoppingOrderViewModel, ActivityMineShoppingOrderBinding>() {

    override fun getStatusBarColor(): Int = R.color.white

    /**
     * Position here must match tabTitles and the index mapping in afterInit, so the status codes
     * run 0, 2, 3, 6, 8, 9 from tab 0 to tab 5.
     */
    private var subFragments = arrayOf(
        MineShoppingOrderSubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 0)
            }
        },
        MineShoppingOrderSubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 2)
            }
        },
        MineShoppingOrderSubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 3)
            }
        },
        MineShoppingOrderSubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 6)
            }
        },
        MineShoppingOrderSubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 8)
            }
        },
        MineShoppingOrderSubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 9)
            }
        }
    )

    /**
     * Labels are matched to subFragments by index, so adding or reordering a tab means editing
     * both arrays and the when in afterInit together.
     */
    private val tabTitles = arrayOf(
        " 全部 ",
        "待发货",
        "待收货",
        "待取货",
        "已委托",
        "已完成",
    )

    override fun afterInit() {
        super.afterInit()
        // A missing extra reads as 0 and selects the first tab; for example, extra 6 leads to
        // setTab(3), the fourth tab, whose fragment was built with status 6. Codes not listed
        // here, such as 1, match no branch and call setTab not at all.
        when (intent.getIntExtra("data", 0)) {
            0 -> {
                viewModel.setTab(0)
            }

            2 -> {
                viewModel.setTab(1)
            }

            3 -> {
                viewModel.setTab(2)
            }

            6 -> {
                viewModel.setTab(3)
            }

            8 -> {
                viewModel.setTab(4)
            }

            9 -> {
                viewModel.setTab(5)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {

        binding.backIv.setFinishOnClick()

        binding.viewPagerView.setupViewPager(
            this@MineShoppingOrderActivity,
            subFragments
        )

        // The false argument stops the mediator from rebuilding tabs on adapter data changes,
        // which is fine here because the fragment array never changes after creation.
        TabLayoutMediator(binding.navTl, binding.viewPagerView, false) { tab, position ->
            tab.text = tabTitles[position] // 设置 tab 的标题为你的文字
        }.attach()

        binding.navTl.setupTabLayout()
    }

    override fun createObserver() {
        // activeTab is used directly as a TabLayout index, so it must fall between 0 and 5 to name
        // a real tab.
        observeLiveData(viewModel.tabLiveData) { activeTab ->
            binding.navTl.selectTab(binding.navTl.getTabAt(activeTab))
        }
    }
}
