/*
 * Shows the user's winning bag records as a list that can be refreshed and paged. Pull-to-refresh
 * and load-more both call the view model's loadData. createObserver puts each PageState's list
 * into the adapter and passes the whole state to the refresh layout. The fragment's loadData calls
 * autoRefresh, so the first fetch also goes through the refresh listener.
 */
package com.dorririx.yanwangge.ui.bag.mine.winning

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import helper.ResourceHelper
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.BagWinningMy
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemBagMineBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverActivity
import base.BaseFragment
import ext.applyPageState
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.putExtras

class BagMineWinningFragment : BaseFragment<BagMineWinningFragmentViewModel, FragmentListBinding>() {

    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.adapter = adapter
        // With no item animator, replacing the list with setList redraws rows without change
        // animations.
        binding.recyclerBinding.recyclerView.itemAnimator = null

        // The binder is registered by class, so every BagWinningMy in the adapter's list is drawn
        // with ItemBagMineBinding.
        adapter.addItemBinder(BagWinningMy::class.java,
            object : QuickViewBindingItemBinder<BagWinningMy, ItemBagMineBinding>() {
                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemBagMineBinding {
                    // attachToRoot is false because the RecyclerView attaches the row view itself;
                    // the parent is still given so the row's layout params come from it.
                    return ItemBagMineBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                }

                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: BinderVBHolder<ItemBagMineBinding>,
                    data: BagWinningMy
                ) {
                    holder.viewBinding.run {
                        // clickTime is treated as a millisecond timestamp and shown with the long
                        // date-time pattern that includes milliseconds.
                        timeTv.setText(
                            TimeUtils.formatTimeMillis(
                                data.clickTime,
                                TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_WITH_MILSEC_LINE
                            )
                        )
                        // The cover field may hold several comma-separated URLs; only the first is shown
                        coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                            // The corner radius of 3 dp is converted to pixels before it is passed
                            // to Coil.
                            transformations(RoundedCornersTransformation(3f.dp2px().toFloat()))
                        }
                        nameTv.setText(data.luckBagName)
                        // loveValue goes through formatDecimal before it is placed after the
                        // label.
                        lovingValueTv.setText("消耗爱心值：${data.loveValue.formatDecimal()}")
                        joinNumTv.setText("参与人数：${data.joinNum}人")
                        statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_red))
                        // The view model asks only for isWinning = true records, so the badge and text
                        // are fixed to the winning state.
                        statusTv.setText("中奖")
                        root.clickNoRepeat {
                            startDetail(data)
                        }
                    }
                }

                // activity is nullable, so no screen is started while the fragment has no
                // activity.
                private fun startDetail(data: BagWinningMy) {
                    // The detail screen receives only the group id, under the key "data".
                    activity?.startActivity(
                        Intent(
                            activity,
                            BagDetailOverActivity::class.java
                        ).putExtras("data" to data.groupId)
                    )

                }
            })
        binding.recyclerBinding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // A refresh reloads from page 1, and a load-more asks for the page after the last one
            // that succeeded.
            setOnRefreshListener { viewModel.loadData(true) }
            setOnLoadMoreListener {
                viewModel.loadData(false)
            }
        }
        // This view is shown while the adapter holds no items, including after a refresh that
        // returns nothing.
        adapter.setEmptyView(ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无中奖数据"
        }.root)
    }

    override fun createObserver() {
        observeLiveData(viewModel.results) {
            // Null states are skipped; otherwise the list is replaced with the merged list built
            // in the view model, not only the newest page.
            it?.apply {
                adapter.setList(it.list)
                // The whole state, including refresh, success and hasMore, is handed to
                // applyPageState for the refresh layout.
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }

    override fun loadData() {
        // autoRefresh starts the refresh listener, which calls loadData(true), so the initial load
        // follows the same path as a pull-to-refresh.
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }
}
