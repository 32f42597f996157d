/*
 * Shows the mall as a tab strip over a pager, one sub-fragment per loaded page, below a spacer
 * sized to the status bar. initData starts the load, and the pages observer builds the fragments
 * and tabs. A flag on the activity-scoped view model jumps to the last tab.
 */
package com.dorririx.yanwangge.ui.shopping

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorririx.yanwangge.databinding.FragmentShoppingBinding
import com.dorririx.yanwangge.ui.main.MainActivityViewModel
import kotlinx.coroutines.launch
import base.BaseFragment
import ext.setupTabLayout
import ext.setupViewPager

/**
 * 商城
 */
class ShoppingFragment : BaseFragment<ShoppingFragmentViewModel, FragmentShoppingBinding>() {

    /**
     * Scoped to the activity, so this instance is shared with the activity and any other fragment
     * that asks for it.
     */
    private val activityViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            MainActivityViewModel::class.java)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Reuses the existing params or makes full-width, zero-height ones, then sets the spacer's
        // height to the status bar height.
        binding.stateBar.layoutParams =
            (binding.stateBar.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)).also {
                it.height = ImmersionBar.getStatusBarHeight(mActivity)
            }

        //设置沉浸式
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initData() {
        viewModel.loadPageList()
    }

    override fun createObserver() {
        observe(viewModel.pages) {
            // A null list leaves the pager untouched.
            if (it != null) {
                binding.run {
                    viewPagerView.setupViewPager(
                        this@ShoppingFragment,
                        it.map {page->
                               ShoppingSubFragment().apply {
                                // Each sub-fragment gets its page's column id and pay type as
                                // arguments.
                                arguments = Bundle().also {
                                    it.putLong("goodsColumnId", page.id)
                                    it.putInt("payType",page.payType)
                                }
                            }
                        }.toTypedArray())
                     // Tab titles read the same list by position, so each title matches the
                     // fragment built above it.
                     TabLayoutMediator(navTl, viewPagerView,false){ tab, position ->
                        tab.text = it[position].name
                    }.attach()
                    navTl.setupTabLayout()
                }
            }
        }
        lifecycleScope.launch {
            activityViewModel.toShopping.collect {
                if (it) {
                    val size = viewModel.pages.value?.size ?: 0
                    if (size > 0) {
                        // ViewPager2 clamps an index past the end, so passing the page count
                        // selects the last page.
                        binding.viewPagerView.setCurrentItem(size)
                    }
                    // Resets the flag so the jump is handled once per request.
                    activityViewModel.toShopping.emit(false)
                }
            }
        }
    }
}
