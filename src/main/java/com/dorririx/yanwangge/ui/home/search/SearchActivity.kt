package com.dorririx.yanwangge.ui.home.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import b5.hideKeyboard
import b5.showKeyboard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivitySearchBinding
import com.dorririx.yanwangge.widget.FlowItem
import com.dorririx.yanwangge.widget.FlowLayout
import s7.configureTabLayout
import s7.setupViewPager
import app.util.clickNoRepeat
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {

    override val statusBarColor: Int
        get() = R.color.white

    /**
     * Tab order is fixed by index: fragment i shows tabTitles[i], and its "data" value (1 to 4) is
     * what SearchSubFragment passes to setPage.
     */
    private val fragments = arrayOf(
        SearchSubFragment().apply { arguments = Bundle().apply { putInt("data", 1) } },
        SearchSubFragment().apply { arguments = Bundle().apply { putInt("data", 2) } },
        SearchSubFragment().apply { arguments = Bundle().apply { putInt("data", 3) } },
        SearchSubFragment().apply { arguments = Bundle().apply { putInt("data", 4) } },
    )

    private val tabTitles = arrayOf(
        "全部",
        "热拍",
        "一口价",
        "委托拍品"
    )

    override fun initView() {
        observeLiveData(viewModel.searchHistories) {
            binding.flowLayout.setData(it)
        }
    }

    override fun afterInit() {
        binding.searchEt.requestFocus()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        setupViewPager(binding.viewPagerView, this@SearchActivity, fragments)
        binding.flowLayout.run {
            itemAnimator = null
            mOnItemClickListener = object : FlowLayout.OnItemClickListener {
                override fun onItemSelectChanged(item: FlowItem, pos: Int, isSelect: Boolean) {
                    // History taps are ignored while any tab's list is busy; isSearching is set by
                    // each SearchSubFragment from its refresh state.
                    if (!viewModel.isSearching) {
                        binding.searchEt.setText(item.tagName)
                        // Puts the caret after the filled-in text.
                        binding.searchEt.setSelection(item.tagName.length)
                        // Reuses the search button's click handling, so a history search behaves
                        // like a typed one.
                        binding.searchTv.callOnClick()
                    }
                }
            }
        }
        // With autoRefresh false, the tabs are not rebuilt when the pager adapter's data changes.
        TabLayoutMediator(binding.navTl, binding.viewPagerView, false) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
        binding.navTl.configureTabLayout()
        binding.searchTv.clickNoRepeat { onSearchClick(it) }
        binding.searchEt.setOnFocusChangeListener { view, b -> onSearchFocusChange(view, b) }
        binding.searchEt.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    binding.searchTv.callOnClick()
                    // Consuming Enter keeps it from reaching the EditText.
                    return true
                }
                return false
            }
        })
    }

    override fun onBackPressed() {
        // The first back press only refocuses the box and reopens the keyboard; a back press while
        // the box is focused closes the screen.
        if (!binding.searchEt.isFocused) {
            binding.searchEt.requestFocus()
            showKeyboard(mActivity, binding.searchEt)
        } else {
            super.onBackPressed()
        }
    }

    private fun onSearchClick(view: View) {
        hideKeyboard(binding.searchTv)
        // Clearing focus is required: the next focus gain is what brings the history panel back.
        binding.searchEt.clearFocus()
        binding.searchHistoryLl.setGone()
        binding.navLl.setVisible()
        // The keyword is trimmed; an empty result is still passed on.
        viewModel.search(binding.searchEt.text.toString().trim())
    }

    private fun onSearchFocusChange(view: View, b: Boolean) {
        // Only gaining focus switches panels; losing focus leaves the results view in place.
        if (b) {
            binding.searchHistoryLl.setVisible()
            binding.navLl.setGone()
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // position must be 0 to 3, matching tabTitles and fragments.
        tab.r(tabTitles[position])
    }
}
