/*
 * Shows entrust orders in six tabs, each backed by its own MineEntrustOrderSubFragment. The
 * fragment array and the title array are matched by index when TabLayoutMediator names each tab.
 */
package com.dorririx.yanwangge.ui.mine.entrust.order

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMineEntrustOrderBinding
import ext.setupTabLayout
import ext.setupViewPager
import app.util.setFinishOnClick
import viewmodel.BaseViewModel

class MineEntrustOrderActivity :
    BaseActivity<BaseViewModel, ActivityMineEntrustOrderBinding>() {

    override fun getStatusBarColor() = R.color.white

    /**
     * Each fragment receives an int under "data", which its loadData reads as the view model's
     * orderType. Entry i must line up with tabTitles[i]. Values 2 to 6 use the same labels that
     * the list rows show for those statuses.
     */
    var fragments = arrayOf(
        MineEntrustOrderSubFragment().apply {
            arguments = Bundle().apply{
                putInt("data",0)
            }
        },
        MineEntrustOrderSubFragment().apply {
            arguments = Bundle().apply{
                putInt("data",2)
            }
        },
        MineEntrustOrderSubFragment().apply {
            arguments = Bundle().apply{
                putInt("data",3)
            }
        },
        MineEntrustOrderSubFragment().apply {
            arguments = Bundle().apply{
                putInt("data",5)
            }
        },
        MineEntrustOrderSubFragment().apply {
            arguments = Bundle().apply{
                putInt("data",6)
            }
        },
        MineEntrustOrderSubFragment().apply {
            arguments = Bundle().apply{
                putInt("data",4)
            }
        },
    )

    val tabTitles = arrayOf(" 全部 ", "拍卖中", "已中拍","已完成", "已取消", "已流拍")

    override fun initView(savedInstanceState: Bundle?) {
        binding.backImage.setFinishOnClick()

        binding.viewPager.setupViewPager(this, fragments)

        // The pager adapter must already be set before attach is called. With autoRefresh set to
        // false, tabs are built once and are not rebuilt on adapter changes, which fits the fixed
        // fragment array.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false) { tab, i ->
            tab.text = tabTitles[i]
        }.attach()
        binding.tabLayout.setupTabLayout()
    }

}
