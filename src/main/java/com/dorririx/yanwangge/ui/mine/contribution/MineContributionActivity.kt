/*
 * Lists paged contribution records and lets the user exchange contribution points. Pull-to-refresh
 * calls viewModel.loadData(true) and load-more calls loadData(false). The view model's state
 * LiveData then replaces the adapter's list and updates the refresh layout. The header total
 * follows appViewModel.user. The exchange button reads the "ContributeToLoveRate" config and opens
 * DialogExchangeLove with it. After a successful exchange the screen reloads the first page and
 * refreshes the user.
 */
package com.dorririx.yanwangge.ui.mine.contribution

import android.os.Bundle
import android.view.View
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.setFinishOnClick
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.ContributeToLove
import com.dorririx.yanwangge.databinding.ActivityMineContributionBinding
import com.dorririx.yanwangge.ui.dialog.DialogExchangeLove
import decoration.SpaceItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.applyPageState
import helper.ToastUtils
import popup.XPopupConfig

class MineContributionActivity :
    BaseActivity<MineContributionActivityViewModel, ActivityMineContributionBinding>() {

    val adapter = BaseBinderAdapter()

    override fun createObserver() {
        observeLiveData(viewModel.getState()) {
            it?.let {
                // setList replaces all of the adapter's data, so the rows on screen are exactly
                // it.list.
                adapter.setList(it.list)
                binding.refreshLayout.applyPageState(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backImage.setFinishOnClick()
        binding.recyclerView.run {
            adapter = this@MineContributionActivity.adapter
            // With no animator, changes to the data are not animated.
            itemAnimator = null
            addItemDecoration(SpaceItemDecoration(0, dp2px(1F)))
            // Without this binder the adapter has no binder for Contribute items.
            this@MineContributionActivity.adapter.addItemBinder(ContributeBinder())
        }
        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }
        binding.exchangeText.clickNoRepeat { showExchangeDialog(it) }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, so the first page is loaded through onRefresh.
        binding.refreshLayout.autoRefresh()
        observeLiveData(appViewModel.user) {
            it?.let {
                binding.contributionText.text = it.contributeValue.formatDecimal()
            }
        }
    }

    override fun getStatusBarColor(): Int = R.color.white

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadData(false)
    }

    private fun showExchangeDialog(view: View) {
        // The dialog opens only after the config arrives and is not null. Its keyValue is passed
        // to the dialog as the rate.
        observeLiveData(appViewModel.getConfig("ContributeToLoveRate")) { config ->
            config?.let {
                XPopupConfig.Builder(activity)
                    .setHasShadow(false)
                    .applyTo(DialogExchangeLove(activity, it.keyValue) {
                        viewModel.toLove(ContributeToLove(it), {
                            // A null or blank response is treated as a failure, the same as the
                            // error callback.
                            if (!it.isNullOrBlank()) {
                                ToastUtils.showSuccess("兑换成功")
                                viewModel.loadData(true)
                                appViewModel.refreshUser()
                            } else {
                                ToastUtils.showError("兑换失败")
                            }
                        }) { ToastUtils.showError("兑换失败") }
                    }).show()
            }
        }
    }
}
