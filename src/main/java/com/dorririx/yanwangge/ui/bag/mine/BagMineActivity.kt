/*
 * Hosts the user's own lucky bags as two pages, winnings and draw records, in a view pager with a
 * tab strip above it. Tab titles are looked up by page position, so fragments and tabTitles must
 * keep the same order and length.
 */
package com.dorririx.yanwangge.ui.bag.mine

import android.os.Bundle
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityBagMineBinding
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.ui.bag.mine.record.BagMineRecordFragment
import com.dorririx.yanwangge.ui.bag.mine.winning.BagMineWinningFragment
import ext.setupViewPager
import ext.setupTabLayout
import viewmodel.BaseViewModel
import app.util.setFinishOnClick

/**
 * 我的幸运袋
 */
class BagMineActivity : BaseActivity<BaseViewModel, ActivityBagMineBinding>() {

    private val fragments = arrayOf<BaseFragment<out BaseViewModel, FragmentListBinding>>(
        BagMineWinningFragment(),// 我抽中的
        BagMineRecordFragment()// 抽奖记录
    )

    private val tabTitles = arrayOf("   我抽中的   ", "   抽奖记录   ")

    override fun getStatusBarColor(): Int = com.dorririx.yanwangge.R.color.white

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.viewPager.setupViewPager(this, fragments)
        // attach() throws unless the pager already has its adapter, so setupViewPager must run
        // first. With autoRefresh set to false, the tabs are not rebuilt when the pager adapter's
        // data changes.
        TabLayoutMediator(binding.navTl, binding.viewPager, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        binding.navTl.setupTabLayout()
    }
}
