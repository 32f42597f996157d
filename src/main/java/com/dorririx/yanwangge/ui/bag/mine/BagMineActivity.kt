package com.dorririx.yanwangge.ui.bag.mine

import android.os.Bundle
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityBagMineBinding
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.ui.bag.mine.record.BagMineRecordFragment
import com.dorririx.yanwangge.ui.bag.mine.winning.BagMineWinningFragment
import ext.initViewPager
import ext.setupTabLayout
import mvvm.BaseViewModel
import util.setFinishOnClick

/**
 * 我的幸运袋
 */
class BagMineActivity : BaseActivity<Any, ActivityBagMineBinding>() {

    /**
     * Created once per activity instance. The order must match tabTitles, because the mediator
     * indexes titles by page position.
     */
    private val fragments = arrayOf<BaseFragment<out BaseViewModel, FragmentListBinding>>(
        BagMineWinningFragment(),// 我抽中的
        BagMineRecordFragment()// 抽奖记录
    )

    /**
     * The spaces around each title are kept on purpose. They widen each tab's text.
     */
    private val tabTitles = arrayOf("   我抽中的   ", "   抽奖记录   ")

    override fun getStatusBarColor(): Int = com.dorririx.yanwangge.R.color.white

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.viewPagerView.initViewPager(this, fragments)
        // position goes straight into tabTitles, so both arrays must have the same length or a tab
        // will throw.
        TabLayoutMediator(binding.navTl, binding.viewPagerView, false) { tab, position ->
            tab.r(tabTitles[position])
        }.a()
        binding.navTl.setupTabLayout()
    }
}
