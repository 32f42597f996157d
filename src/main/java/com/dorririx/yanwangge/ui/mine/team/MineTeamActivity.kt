/*
 * Shows a paged list of team contributions. initView connects the RecyclerView to a binder
 * adapter, and connects pull-to-refresh and load-more to viewModel.loadData(true) and
 * loadData(false). afterInit starts the first refresh. createObserver sends each PageState from
 * the view model to the adapter, the refresh view state and the two summary texts. The view model
 * owns paging, and the list it posts already holds every page loaded so far.
 */
package com.dorririx.yanwangge.ui.mine.team

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.dp2px
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.setFinishOnClick
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import ext.applyPageState
import com.peldevo.core.utils.TimeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dorririx.yanwangge.app.base.BaseActivity
import decoration.SpaceItemDecoration
import com.dorririx.yanwangge.data.reponse.GroupContribute
import com.dorririx.yanwangge.databinding.ActivityMineTeamBinding
import com.dorririx.yanwangge.databinding.ItemMineTeamBinding

/**
 * 我的团队活动
 */
class MineTeamActivity :
    BaseActivity<MineTeamActivityViewModel, ActivityMineTeamBinding>() {

    val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {

        binding.backIcon.setFinishOnClick()

        binding.recyclerView.also {
            it.adapter = adapter
            it.itemAnimator = null
            it.addItemDecoration(SpaceItemDecoration(0, 1f.dp2px()))
        }

        // Each GroupContribute in the list is drawn by GroupContributeBinder.
        adapter.addItemBinder(GroupContribute::class.java, GroupContributeBinder(), null)

        binding.refreshView.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                viewModel.loadData(true)
            }
            setOnLoadMoreListener {
                viewModel.loadData(false)
            }
        }
    }

    override fun createObserver() {
        observeLiveData(viewModel.getContributeList()) {
            it?.let {
                // setList replaces all rows, because the view model has already merged earlier
                // pages into this list.
                adapter.setList(it.list)
                binding.refreshView.applyPageState(it)

                // extra has no fixed type, so both values are read with safe casts, and a value of
                // any other type shows as 0.
                val pair = it.extra as? Pair<*, *>
                if (pair != null) {
                    binding.totalText.text = ((pair.first as? Int) ?: 0).toString()
                    binding.contributionValueText.text = ((pair.second as? Double) ?: 0.0).formatDecimal()
                }
            }
        }
    }

    override fun afterInit() {
        // autoRefresh fires the refresh listener set in initView, so the first request is page 1
        // with refresh = true.
        binding.refreshView.autoRefresh()
    }

    override fun getStatusBarColor(): Int {
        return com.dorririx.yanwangge.R.color.white
    }

    /**
     * Fills one row from a GroupContribute, adding fixed Chinese labels around the amount, join
     * time and contribution value.
     */
    class GroupContributeBinder: QuickViewBindingItemBinder<GroupContribute, ItemMineTeamBinding>() {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<ItemMineTeamBinding>, data: GroupContribute) {
            holder.viewBinding.also {
                it.nicknameTv.text = data.nickname
                it.amountTv.text = "爱心购金额 ${data.amount.formatDecimalPlaces(2)}"
                // Time shows as month, day, hour and minute, for example 03月05日 14:30 加入.
                it.createTimeTv.text = TimeUtils.formatWithPattern(data.createTime, "MM月dd日 HH:mm") + " 加入"
                it.numTv.text = "贡献值收益 ${data.num.formatDecimal()}"
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemMineTeamBinding {
            // attachToRoot is false so the RecyclerView adds the row itself.
            return ItemMineTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
