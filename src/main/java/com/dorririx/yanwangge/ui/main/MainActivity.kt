/*
 * Hosts a four-tab screen backed by a ViewPager that users cannot swipe. A checked tab id goes
 * into viewModel.setNavSelection, and the navSelection observer then checks that button, sets the
 * status-bar font and moves the pager. The same observer handles tab changes that come from the
 * toShopping flow. It also shows an update dialog from version(), and, for users logged in when
 * observers are set up, a dialog from love(). Back must be pressed twice within 1500 ms to exit.
 */
package com.dorririx.yanwangge.ui.main

import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.util.finishWithResult
import com.gyf.immersionbar.ImmersionBar
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMainBinding
import com.dorririx.yanwangge.ui.bag.BagFragment
import com.dorririx.yanwangge.ui.dialog.DialogLove
import com.dorririx.yanwangge.ui.dialog.DialogUpdate
import com.dorririx.yanwangge.ui.home.HomeFragment
import com.dorririx.yanwangge.ui.mine.MineFragment
import com.dorririx.yanwangge.ui.shopping.ShoppingFragment
import ext.setupViewPager
import kotlinx.coroutines.launch
import popup.XPopupConfig
import state.ResultState
import helper.ToastUtils
import kotlin.math.abs

class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>() {

    /**
     * It starts at 0, so the first Back press always shows the toast instead of exiting.
     */
    private var lastBackPressTime = 0L

    /**
     * This is the RadioGroup listener. It records the selection, then refreshes data for the
     * checked tab. The Mine tab's refreshes run only through withLogin.
     */
    fun onTabChecked(group: RadioGroup, checkedId: Int) {
        viewModel.setNavSelection(checkedId)
        when {
            binding.navHomeTv.isChecked -> {
                if (appViewModel.isLoggedIn()) {
                    appViewModel.refreshMessageCount()
                }
            }

            binding.navLuckyBagTv.isChecked -> {
                appViewModel.withLogin {
                }
            }

            binding.navMineTv.isChecked -> {
                appViewModel.withLogin {
                    appViewModel.refreshUser()
                    appViewModel.refreshCornerMark()
                }
            }
        }
    }

    /**
     * The pager index comes from indexOfChild in navRg, so this order must match the order of the
     * RadioGroup's children.
     */
    private val fragments = arrayOf(
        HomeFragment(),
        ShoppingFragment(),
        BagFragment(),
        MineFragment()
    )

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun createObserver() {
        observeLiveData(viewModel.navSelection) { checkedId ->
            binding.navRg.check(checkedId)
            // The status bar uses dark text only while the Mine tab is selected.
            ImmersionBar.with(this, false)
                .statusBarDarkFont(checkedId == R.id.nav_mine_tv)
                .init()
            val index = binding.navRg.indexOfChild(binding.root.findViewById<android.view.View>(checkedId))
            // The page change animates only between neighbouring pages: 0 to 1 scrolls smoothly,
            // while 0 to 3 jumps.
            binding.viewPager.setCurrentItem(index, abs(binding.viewPager.currentItem - index) <= 1)
        }
        observeLiveData(viewModel.version()) {
            when (it) {
                is ResultState.Success -> {
                    //有新版本时弹出更新，低于最低版本时不可关闭
                    it.data?.takeIf { 17 < it.version }?.let {
                        XPopupConfig.Builder(this)
                            .setHasShadow(17 >= it.minVersion)
                            //点击弹窗外面是否消失
                            .setDismissOnTouchOutside(17 >= it.minVersion)
                            .applyTo(DialogUpdate(activity, it, {
                                // This callback, passed to DialogUpdate, ends the activity with
                                // the same "exit" result that Back uses.
                                finishWithResult("exit" to true)
                            }))
                            .show()
                    }
                }

                else -> {}
            }
        }
        // The login check runs once, when observers are created, so logging in later does not
        // start this observer.
        if (appViewModel.isLoggedIn()) {
            observeLiveData(viewModel.love()) {
                when (it) {
                    is ResultState.Success -> {
                        // Only a positive value refreshes the user and shows DialogLove; zero, a
                        // negative value or null does nothing.
                        it.data?.takeIf { it > 0 }?.let {
                            appViewModel.refreshUser()
                            XPopupConfig.Builder(activity)
                                .setHasShadow(false)
                                .applyTo(DialogLove(this, it))
                                .show()
                        }
                    }

                    else -> {}
                }
            }
        }

        //收到true时切换到商城页
        lifecycleScope.launch {
            // A true value reuses setNavSelection, so the navSelection observer switches to the
            // shopping tab. A false value is ignored.
            viewModel.toShopping.collect {
                if (it) {
                    viewModel.setNavSelection(R.id.nav_shopping_tv)
                }
            }
        }
    }

    override fun afterInit() {
        if (appViewModel.isLoggedIn()) {
            appViewModel.refreshMessageCount()
            appViewModel.refreshUser()
            appViewModel.refreshCornerMark()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.navRg.setOnCheckedChangeListener { group, checkedId -> onTabChecked(group, checkedId) }
        // Swiping is disabled, so pages change only through the tab selection path.
        binding.viewPager.setupViewPager(this, fragments, isUserInputEnabled = false)
    }

    override fun onBackPressed() {
        // For example, pressing at time t and again at t+1000 exits, since 1000 is not above 1500.
        // A second press at t+2000 shows the toast again and resets the time.
        if (System.currentTimeMillis() - lastBackPressTime > 1500L) {
            ToastUtils.show("再按一次退出")
            lastBackPressTime = System.currentTimeMillis()
            return
        }
        finishWithResult("exit" to true)
    }
}
