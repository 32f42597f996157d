/*
 * Builds the home screen: a status-bar spacer, an auto-playing image banner, shortcut entries to
 * other screens, a category flow list, and four tabbed sub-fragments in a view pager.
 * createObserver connects LiveData from this fragment's view model (banners, categories) and the
 * shared appViewModel (user, message count) to the views. initView configures the views and click
 * handlers, and initData asks viewModel.loadData for content, whose results reach the views
 * through those observers. Whether a user is present in appViewModel.user decides if the message
 * and online-entrust taps open their screen or the password login screen.
 */
package com.dorririx.yanwangge.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.Banner
import com.dorririx.yanwangge.data.reponse.Category
import com.dorririx.yanwangge.databinding.FragmentHomeBinding
import com.dorririx.yanwangge.databinding.ItemBannerImageBinding
import com.dorririx.yanwangge.ui.home.guide.HomeGuideActivity
import com.dorririx.yanwangge.ui.home.history.HomeHistoryActivity
import com.dorririx.yanwangge.ui.home.message.HomeMessageActivity
import com.dorririx.yanwangge.ui.home.offline.entrust.HomeOfflineEntrustActivity
import com.dorririx.yanwangge.ui.home.online.entrust.HomeOnlineEntrustActivity
import com.dorririx.yanwangge.ui.home.search.SearchActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import com.dorririx.yanwangge.widget.FlowItem
import com.dorririx.yanwangge.widget.FlowLayout
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import base.BaseFragment
import ext.setupTabLayout
import ext.setupViewPager
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.putExtras
import app.util.setGone
import app.util.setVisibleIf

class HomeFragment : BaseFragment<HomeFragmentViewModel, FragmentHomeBinding>() {
    /**
     * Four sub-fragments, each given an int under "data" equal to its index plus one, so the pages
     * receive 1 to 4; the count must match tabTitles, which the tab mediator indexes by page
     * position.
     */
    private val subFragments = Array(4) { index ->
        HomeSubFragment().apply {
            arguments = Bundle().also { it.putInt("data", index + 1) }
        }
    }
    /**
     * Titles by page position, paired with subFragments indexes 0 to 3.
     */
    private val tabTitles = arrayOf("全部", "热拍", "一口价", "委托拍品")
    override fun createObserver() {
        observeLiveData(appViewModel.user) {
            // A null user clears the message count, and the count observer below then updates the
            // dot.
            if (it == null) {
                appViewModel.clearMessageCount()
            }
        }
        observeLiveData(viewModel.getBanners()) {
            binding.banner.refreshData(it)
        }
        observeLiveData(viewModel.getCategoryList()) {
            binding.flowLayout.setData(it)
        }
        observeLiveData(appViewModel.getMessageCount()) {
            // A null count hides the dot; otherwise visibility follows whether the count is
            // nonzero, e.g. 3 shows it and 0 does not.
            if (it != null) {
                binding.messageDotView.setVisibleIf(it != 0)
            } else {
                binding.messageDotView.setGone()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 沉浸式状态栏
        val layoutParams = binding.stateBar.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        // The spacer takes the status bar height so content starts below it; if the view had no
        // layout params, match-parent params with zero height are created first.
        layoutParams.height = ImmersionBar.getStatusBarHeight(hostActivity)
        binding.stateBar.layoutParams = layoutParams
        binding.banner.apply {
            setAutoPlay(true)
            setRoundCorner(10f.dp2px)
            // 4000 ms between automatic page changes.
            setInterval(4000)
            setIndicatorVisibility(View.GONE)
            setAdapter(BannerImageAdapter())
            setLifecycleRegistry(lifecycle)
            setOnPageClickListener { _, position ->
                val banner = data[position] as? Banner ?: return@setOnPageClickListener
                activity?.startActivity(
                    Intent(activity, WebActivity::class.java).putExtras(
                        "title" to banner.title,
                        "url" to banner.clickUrl
                    )
                )
            }
            // create() comes after all settings so they apply when pages are built; data arrives
            // later through refreshData in the banner observer.
            create()
        }
        binding.searchRl.clickNoRepeat {
            activity?.startActivity(Intent(activity, SearchActivity::class.java).putExtras())
        }
        binding.guideTv.clickNoRepeat {
            activity?.startActivity(Intent(activity, HomeGuideActivity::class.java).putExtras())
        }
        binding.messageRl.clickNoRepeat {
            // Without a logged-in user, the tap opens the password login screen instead.
            if (appViewModel.user.value != null) {
                startActivity(Intent(requireActivity(), HomeMessageActivity::class.java).putExtras())
            } else {
                activity?.startActivity(
                    Intent(
                        activity,
                        UserLoginPasswordActivity::class.java
                    ).putExtras()
                )
            }
        }
        binding.onlineEntrustTv.clickNoRepeat {
            // Same login check as the message entry.
            if (appViewModel.user.value != null) {
                startActivity(Intent(requireActivity(), HomeOnlineEntrustActivity::class.java).putExtras())
            } else {
                activity?.startActivity(
                    Intent(
                        activity,
                        UserLoginPasswordActivity::class.java
                    ).putExtras()
                )
            }
        }
        binding.offlineEntrustTv.clickNoRepeat {
            activity?.startActivity(Intent(activity, HomeOfflineEntrustActivity::class.java).putExtras())
        }
        binding.historyTv.clickNoRepeat {
            activity?.startActivity(Intent(activity, HomeHistoryActivity::class.java).putExtras())
        }
        // 设置ViewPager
        binding.viewPager.setupViewPager(this, subFragments)
        // 设置FlowLayout
        binding.flowLayout.apply {
            itemAnimator = null
            mOnItemClickListener = object : FlowLayout.OnItemClickListener {
                override fun onItemSelectChanged(item: FlowItem, position: Int, isSelected: Boolean) {
                    // Taps while viewModel.refreshing is true are not passed on; the cast assumes
                    // every flow item comes from getCategoryList as a Category.
                    if (!viewModel.refreshing) {
                        viewModel.toggleCategory((item as Category).id)
                    }
                }
            }
        }
        // 设置TabLayout
        TabLayoutMediator(binding.navTabLayout, binding.viewPager, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        binding.navTabLayout.setupTabLayout()
    }

    override fun initData() {
        // Called once here; banners, categories and other results reach the views only through the
        // observers set up in createObserver.
        viewModel.loadData()
    }

    /**
     * Banner items arrive as Any; only Banner items get their imageUrl loaded by Coil into
     * bannerImage, other items leave the page unchanged.
     */
    class BannerImageAdapter : BaseBannerAdapter<Any>() {
        override fun bindData(holder: BaseViewHolder<Any>, data: Any, position: Int, pageSize: Int) {
            ItemBannerImageBinding.bind(holder.itemView).apply {
                (data as? Banner)?.let {
                    // Load the banner image into the item's image view
                    coil.Coil.imageLoader(bannerImage.context).enqueue(coil.request.ImageRequest.Builder(bannerImage.context).data(it.imageUrl).target(bannerImage).build())
                }
            }
        }

        /**
         * The same layout is used for every page, whatever the viewType.
         */
        override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_image
    }
}
