/*
 * Hosts two list pages, reserved and available, in a view pager under a collapsing app bar, with a
 * toolbar that fades in as the bar scrolls away. initView calls initTitleBar first and then wires
 * the shortcut clicks, the pager with its tabs, the scroll listener and pull-to-refresh.
 * createObserver moves the pager whenever viewModel.selectIndexFlow emits an index, and applies
 * both list results to the shared refreshLayout. The mine, order and record shortcuts open their
 * screen when appViewModel.user holds a value, and otherwise open the password login screen.
 */
package com.dorririx.yanwangge.ui.bag

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.databinding.FragmentBagBinding
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.ui.bag.mine.BagMineActivity
import com.dorririx.yanwangge.ui.bag.order.BagOrderActivity
import com.dorririx.yanwangge.ui.bag.record.BagRecordActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import ext.applyPageState
import ext.setupTabLayout
import ext.setupViewPager
import kotlin.math.abs
import app.util.onThrottledClick
import app.util.putExtras
import helper.ResourceHelper

class BagFragment : BaseFragment<BagFragmentViewModel, FragmentBagBinding>() {

    // 页面数据
    private val fragments =
        arrayOf<BaseFragment<BagFragmentViewModel, FragmentListBinding>>(BagReservedFragment(), BagAvailableFragment())
    /**
     * Titles match fragments by index: position 0 is BagReservedFragment and position 1 is
     * BagAvailableFragment. The spaces around each label widen the tabs.
     */
    private val tabTitles = arrayOf("   已预约   ", "   可预约   ")

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // The toolbar starts fully transparent. The app bar offset listener in initView raises its
        // alpha as the bar collapses.
        binding.toolBar.alpha = 0f
        // These fallback params are used only when the toolbar has none yet. Their height is
        // replaced on the next line.
        val params = binding.toolBar.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        // The same status bar height is added here and used as top padding, so the content
        // keeps exactly title_bar_height.
        params.height = ImmersionBar.getStatusBarHeight(hostActivity) + ResourceHelper.getDimens(R.dimen.title_bar_height).toInt()
        binding.toolBar.layoutParams = params
        // For example, a 24 px status bar and a 44 px title bar give a 68 px toolbar with 24 px of
        // top padding.
        binding.toolBar.setPadding(0, ImmersionBar.getStatusBarHeight(hostActivity), 0, 0)
    }

    override fun createObserver() {
        // The flow is collected only while the fragment is at least STARTED. Each emitted index
        // replaces the current page, so any value emitted here overrides an earlier
        // selectAvailableTab call.
        lifecycleScope.launchWhenStarted {
            viewModel.selectIndexFlow.collect {
                binding.viewPager.currentItem = it
            }
        }
        // Both lists bind into the one refreshLayout. Whichever result arrives last sets its state,
        // and a null result leaves it unchanged.
        observeLiveData(viewModel.joinLiveData) { data ->
            data?.let { binding.refreshLayout.applyPageState(it) }
        }

        observeLiveData(viewModel.joinedLiveData) { data ->
            data?.let { binding.refreshLayout.applyPageState(it) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()

        /*
         * 点击事件
         */
        binding.myBagTv.onThrottledClick { onMineClick(it) }
        binding.myOrderTv.onThrottledClick { onOrderClick(it) }
        binding.lotteryRecordTv.onThrottledClick { onRecordClick(it) }
        binding.bagRulesTv.onThrottledClick() { onRuleClick(it) }

        /*
         *  初始化swiper
         */
        binding.viewPager.setupViewPager(this, fragments)
        // This must run after setupViewPager, because attach needs an adapter already set on the
        // pager. With autoRefresh set to false, the tabs are not rebuilt when the adapter's data
        // changes.
        TabLayoutMediator(
            binding.navTabLayout,
            binding.viewPager,
            false
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        binding.navTabLayout.setupTabLayout()

        /*
         *  滚动监听
         */
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.toolBar.alpha = abs(verticalOffset) / ResourceHelper.getDimens(R.dimen.title_bar_height)
        })

        /*
         *  刷新监听
         */
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {

            // Both lists reload with true, the available list first. finishRefresh is passed as
            // withLogin's first callback so the spinner can be stopped on that path.
            appViewModel.withLogin({ binding.refreshLayout.finishRefresh() }) {
                viewModel.loadDataAvailable(true)
                viewModel.loadDataReserved(true)
            }
        }
    }

    /**
     * 个人FB
     */
    private fun onMineClick(view: View?) {
        // A null user value is treated as logged out. The same check is repeated in onOrderClick
        // and onRecordClick.
        appViewModel.user.value?.let {
            startActivity(
                Intent(requireActivity(), BagMineActivity::class.java).putExtras()
            )
        } ?: run {
            activity?.startActivity(Intent(activity, UserLoginPasswordActivity::class.java).putExtras())
        }
    }

    /**
     * 订单
     */
    private fun onOrderClick(view: View?) {
        appViewModel.user.value?.let {
            startActivity(
                Intent(requireActivity(), BagOrderActivity::class.java).putExtras()
            )
        } ?: run {
            activity?.startActivity(Intent(activity, UserLoginPasswordActivity::class.java).putExtras())
        }
    }

    /**
     * 中签纪录
     */
    private fun onRecordClick(view: View?) {
        appViewModel.user.value?.let {
            startActivity(
                Intent(requireActivity(), BagRecordActivity::class.java).putExtras()
            )
        } ?: run {
            activity?.startActivity(Intent(activity, UserLoginPasswordActivity::class.java).putExtras())
        }
    }

    /**
     * 规则
     */
    private fun onRuleClick(view: View?) {
        // The request asks for content 7. Only a non-null result opens WebActivity, using its
        // title and contentUrl.
        observeLiveData(appViewModel.getContent(7)) {
            it?.let {
                activity?.startActivity(
                    Intent(this.activity, WebActivity::class.java).putExtras(
                        "title" to it.title,
                        "url" to it.contentUrl
                    )
                )
            }
        }
    }

    /**
     * 切换到可预约
     */
    fun selectAvailableTab() {
        // Index 1 is BagAvailableFragment in the order given by fragments.
        binding.viewPager.currentItem = 1
    }

    // 标题栏自行处理状态栏高度
    fun isImmersionBarEnabled(): Boolean {
        return false
    }
}
