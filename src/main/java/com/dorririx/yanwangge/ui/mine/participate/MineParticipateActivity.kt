/*
 * Hosts four list pages of the user's auction participations in a swipeable pager with tabs, and
 * opens on the tab the caller asks for. Each page is built with a "data" argument from 1 to 4 that
 * it uses as its own filter. The caller's "data" extra is instead stored as the view model's
 * current tab, and the observer turns each new value into a tab selection.
 */
package com.dorririx.yanwangge.ui.mine.participate

import android.os.Bundle
import app.util.setFinishOnClick
import ext.setupTabLayout
import ext.setupViewPager
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMineParticipateBinding

class MineParticipateActivity : BaseActivity<MineParticipateViewModel, ActivityMineParticipateBinding>() {
    override fun getStatusBarColor() = R.color.white


    /**
     * Index i of this array must line up with index i of tabTitles, because the mediator labels
     * each pager position from tabTitles.
     */
    var subFragments: Array<MineParticipateSubFragment> = arrayOf(
        MineParticipateSubFragment().apply { arguments = Bundle().apply { putInt("data", 1) } },
        MineParticipateSubFragment().apply { arguments = Bundle().apply { putInt("data", 2) } },
        MineParticipateSubFragment().apply { arguments = Bundle().apply { putInt("data", 3) } },
        MineParticipateSubFragment().apply { arguments = Bundle().apply { putInt("data", 4) } },
    )
    val tabTitles = arrayOf("   被超越   ", "   已领先   ", "   已捡漏   ", "   全部   ")
    override fun afterInit() {
        super.afterInit()
        // The "data" extra (1..4) selects the matching tab (0..3)
        val type = intent.getIntExtra("data", 1)
        // An extra outside 1..4 matches no branch, so the current tab is left unchanged, and a
        // missing extra defaults to 1, which opens the first tab.
        when (type) {

            1 -> viewModel.setCurrentTab(0)
            2 -> viewModel.setCurrentTab(1)
            3 -> viewModel.setCurrentTab(2)
            4 -> viewModel.setCurrentTab(3)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.viewPagerView.setupViewPager(this, subFragments)
        TabLayoutMediator(binding.navTl, binding.viewPagerView, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        binding.navTl.setupTabLayout()
    }

    override fun createObserver() {
        observeLiveData(viewModel.getCurrentTab()) {
            binding.navTl.selectTab(binding.navTl.getTabAt(it))
        }
    }
}
