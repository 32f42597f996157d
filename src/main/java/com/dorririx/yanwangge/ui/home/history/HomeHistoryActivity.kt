/*
 * Shows a row of category chips above a four-page pager of HomeHistorySubFragment with matching
 * tabs. afterInit calls loadData, the view model publishes categories, and createObserver puts
 * them into the adapter. Tapping a chip calls selectCategory, which publishes a new list with
 * updated isSelected flags that returns through the same observer. Each page gets an int "data"
 * argument from 1 to 4, in the same order as tabTitles.
 */
package com.dorririx.yanwangge.ui.home.history

import com.chad.library.adapter.base.BaseBinderAdapter
import decoration.SpaceItemDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.setFinishOnClick
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Category
import com.dorririx.yanwangge.databinding.ActivityHomeHistoryBinding
import com.dorririx.yanwangge.databinding.ItemHomeCategoryBinding
import ext.setupTabLayout
import ext.setupViewPager

class HomeHistoryActivity : BaseActivity<HomeHistoryActivityViewModel, ActivityHomeHistoryBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        // The fragments, categoryAdapter and tabTitles properties are declared below this method,
        // but they are initialized when the activity is constructed, so they already exist here.
        binding.viewPagerView.setupViewPager(
            this,
            fragments
        )
        val recyclerView = binding.recyclerView
        recyclerView.adapter = categoryAdapter
        recyclerView.itemAnimator = null
        // Items are spaced 8dp apart, converted to pixels.
        recyclerView.addItemDecoration(SpaceItemDecoration(8f.dp2px))
        categoryAdapter.addItemBinder(
            Category::class.java,
            object : QuickViewBindingItemBinder<Category, ItemHomeCategoryBinding>() {
                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemHomeCategoryBinding {
                    return ItemHomeCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }

                override fun convert(
                    holder: BinderVBHolder<ItemHomeCategoryBinding>,
                    data: Category
                ) {
                    holder.viewBinding.text.text = data.name
                    // The selected state comes from the data, so a recycled row never keeps a
                    // stale highlight.
                    holder.viewBinding.text.isSelected = data.isSelected
                    holder.viewBinding.root.clickNoRepeat {
                        // A tap changes the selection only while isRefreshing() is false;
                        // the updated list then comes back through createObserver.
                        if (!viewModel.isRefreshing()) viewModel.selectCategory(data.id)
                    }
                }

            })
        // attach() throws if the pager has no adapter yet, so it follows setupViewPager. With
        // autoRefresh false, tabs are not rebuilt when the pager's data changes.
        TabLayoutMediator(
            binding.navTl,
            binding.viewPagerView,
            false
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Runs after attach, once the mediator has created the tabs.
        binding.navTl.setupTabLayout()
    }

    /**
     * All four pages are created up front with the activity; "data" 1 goes to the first tab, 2 to
     * the second, and so on.
     */
    private val fragments = arrayOf(
        HomeHistorySubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 1)
            }
        },
        HomeHistorySubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 2)
            }
        },
        HomeHistorySubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 3)
            }
        },
        HomeHistorySubFragment().apply {
            arguments = Bundle().apply {
                putInt("data", 4)
            }
        }
    )

    private val categoryAdapter = BaseBinderAdapter()

    /**
     * The order must match the fragments array, because the titles are looked up by pager
     * position.
     */
    private val tabTitles = arrayOf(
        "全部","热拍","一口价","委托拍品"
    )


    override fun createObserver() {
        // Each emission replaces the whole adapter list; selectCategory emits new copies rather
        // than changing items in place.
        observeLiveData(viewModel.getCategories()) {
            categoryAdapter.setList(it)
        }
    }

    override fun afterInit() {
        // Starts the only category fetch here, and its result arrives through the observer set up
        // in createObserver.
        viewModel.loadData()
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }
}
