/*
 * Runs the search screen: a text field, a history panel, and a tab panel whose ViewPager holds
 * four SearchSubFragment pages. Focusing the field shows the history panel and hides the tabs.
 * Every search goes through the searchText click, whether it is typed, sent with Enter or picked
 * from history. That click hides the keyboard, switches back to the tab panel and passes the
 * trimmed text to viewModel.search.
 */
package com.dorririx.yanwangge.ui.home.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import helper.hideKeyboard
import helper.showKeyboard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivitySearchBinding
import com.dorririx.yanwangge.widget.FlowItem
import com.dorririx.yanwangge.widget.FlowLayout
import ext.setupTabLayout
import ext.setupViewPager
import app.util.clickNoRepeat
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {

    override fun getStatusBarColor() = R.color.white

    /**
     * Tab order is fixed by index: fragment i shows tabTitles[i], and its "data" value (1 to 4) is
     * what SearchSubFragment stores as its searchType.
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

    override fun createObserver() {
        // Each emission replaces the whole history list shown in the flow layout.
        observeLiveData(viewModel.searchHistories) {
            binding.flowLayout.setData(it)
        }
    }

    override fun afterInit() {
        // Because initView installs the focus listener, taking focus here also shows the history
        // panel and hides the tabs.
        binding.searchEditText.requestFocus()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIcon.setFinishOnClick()
        binding.viewPager.setupViewPager(this@SearchActivity, fragments)
        binding.flowLayout.run {
            itemAnimator = null
            mOnItemClickListener = object : FlowLayout.OnItemClickListener {
                override fun onItemSelectChanged(item: FlowItem, pos: Int, isSelect: Boolean) {
                    // History taps are ignored while any tab's list is busy; searching is set by
                    // each SearchSubFragment from its refresh state.
                    if (!viewModel.searching) {
                        binding.searchEditText.setText(item.tagName)
                        // Moves the cursor to the end of the chosen tag, then the click below runs
                        // the same search as a typed query.
                        binding.searchEditText.setSelection(item.tagName.length)
                        binding.searchText.callOnClick()
                    }
                }
            }
        }
        // The false argument turns off the mediator's auto refresh, so tabs are not rebuilt when
        // the pager adapter changes; each title comes from bindTabTitle by position.
        TabLayoutMediator(binding.navTabLayout, binding.viewPager, false) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()
        binding.navTabLayout.setupTabLayout()
        binding.searchText.clickNoRepeat { onSearchClick(it) }
        binding.searchEditText.setOnFocusChangeListener { view, b -> onSearchFocusChange(view, b) }
        binding.searchEditText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter is consumed and routed through searchText so it takes the same path as a
                // tap; other keys fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    binding.searchText.callOnClick()
                    return true
                }
                return false
            }
        })
    }

    override fun onBackPressed() {
        // A back press while the field is unfocused refocuses it, which through the focus listener
        // brings back the history panel. Only a back press with the field already focused leaves
        // the screen.
        if (!binding.searchEditText.isFocused) {
            binding.searchEditText.requestFocus()
            showKeyboard(mActivity, binding.searchEditText)
        } else {
            super.onBackPressed()
        }
    }

    private fun onSearchClick(view: View) {
        hideKeyboard(binding.searchText)
        // Dropping focus lets a later tap on the field fire a focus gain that reopens history, and
        // makes the next back press refocus instead of finishing.
        binding.searchEditText.clearFocus()
        binding.searchHistoryLayout.setGone()
        binding.navLayout.setVisible()
        // Surrounding spaces are removed before the query is sent, so "  tea " is searched as
        // "tea".
        viewModel.search(binding.searchEditText.text.toString().trim())
    }

    private fun onSearchFocusChange(view: View, b: Boolean) {
        // Only a focus gain changes the panels; losing focus leaves whichever panel onSearchClick
        // last set.
        if (b) {
            binding.searchHistoryLayout.setVisible()
            binding.navLayout.setGone()
        }
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // The position indexes tabTitles directly, so its length must match the fragments array.
        tab.text = tabTitles[position]
    }
}
