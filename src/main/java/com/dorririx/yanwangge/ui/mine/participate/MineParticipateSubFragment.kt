/*
 * Shows one filtered list of the user's auction participations with pull-to-refresh and paging,
 * and draws each AuctionJoin row according to its status. The hosting pager supplies a "data"
 * argument, which loadData passes to the view model as the search type before it starts the first
 * refresh. Refresh and load-more gestures then ask the view model for the first or the next page.
 * Each page state it publishes replaces the adapter's rows, and tapping a row or its details
 * button opens a detail screen keyed by the row's ids.
 */
package com.dorririx.yanwangge.ui.mine.participate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import ext.applyPageState
import helper.ResourceHelper
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleIf
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.AuctionJoin
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.databinding.ItemMineParticipateSubBinding
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.fixed.detail.HomeFixedDetailActivity
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import kotlin.properties.Delegates

class MineParticipateSubFragment : BaseFragment<MineParticipateSubFragmentViewModel, FragmentListBinding>() {
    private var type by Delegates.notNull<Int>()
    /**
     * Each row is drawn by the binder registered for its class, and only AuctionJoin has one here.
     */
    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.run {
            this.adapter = this@MineParticipateSubFragment.adapter
            // With no animator, the rows that setList swaps in are not animated.
            itemAnimator = null
        }
        binding.recyclerBinding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { viewModel.loadData(true) }
            setOnLoadMoreListener { viewModel.loadData(false) }
        }
        adapter.addItemBinder(AuctionJoin::class.java, object : QuickViewBindingItemBinder<AuctionJoin, ItemMineParticipateSubBinding>() {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<ItemMineParticipateSubBinding>, data: AuctionJoin) {
                with(holder.viewBinding) {
                    // coverUrl may hold several comma-separated URLs and only the first is shown,
                    // e.g. "a.jpg,b.jpg" loads "a.jpg". A null coverUrl passes null to the loader.
                    coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                        transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
                    }
                    nameTv.text = data.auctionName
                    // Rows are recycled, so each branch sets the visibility of myPriceTv, fixedTv
                    // and detailsTv itself rather than relying on the layout defaults.
                    when (data.status) {
                        1 -> {
                            //被超越
                            statusTv.text = "被超越"
                            statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_yellow))
                            // For bids still running, the current price is the highest bid and the
                            // user's own bid is shown on a separate line, timed by createTime.
                            priceTv.text = "当前出价：￥${data.maxBidPrice.formatDecimalPlaces(2)}"
                            myPriceTv.setVisible()
                            fixedTv.setGone()
                            myPriceTv.text = "我的出价：￥${data.bidPrice.formatDecimalPlaces(2)}"
                            timeTv.text = "出价时间：${TimeUtils.formatDefaultDateTimeMillis(data.createTime)}"
                            detailsTv.setGone()
                        }
                        2 -> {
                            //已领先
                            statusTv.text = "已领先"
                            statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_blue))
                            priceTv.text = "当前出价：￥${data.maxBidPrice.formatDecimalPlaces(2)}"
                            myPriceTv.setVisible()
                            fixedTv.setGone()
                            myPriceTv.text = "我的出价：￥${data.bidPrice.formatDecimalPlaces(2)}"
                            timeTv.text = "出价时间：${TimeUtils.formatDefaultDateTimeMillis(data.createTime)}"
                            detailsTv.setGone()
                        }
                        3 -> {
                            //已捡漏
                            statusTv.text = "已捡漏"
                            statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_red))
                            // Once won, bidPrice is the winning price and winTime is shown. The
                            // fixed tag appears only for auctionType 2, and the details button
                            // only on won rows.
                            priceTv.text = "拍中价格：￥${data.bidPrice.formatDecimalPlaces(2)}"
                            myPriceTv.setGone()
                            fixedTv.setVisibleIf(data.auctionType == 2)
                            timeTv.text = "捡漏时间：${TimeUtils.formatDefaultDateTimeMillis(data.winTime)}"
                            detailsTv.setVisible()
                        }
                    }
                    root.clickNoRepeat {
                        // auctionType 2 opens the fixed-price detail screen and every other type
                        // opens the auction detail screen; both get auctionId under "data".
                        if (data.auctionType == 2) {
                            // activity is null once the fragment is detached, and then the tap
                            // does nothing.
                            activity?.let {
                                it.startActivity(Intent(it, HomeFixedDetailActivity::class.java).putExtras("data" to data.auctionId))
                            }
                        } else {
                            activity?.let {
                                it.startActivity(Intent(it, HomeAuctionDetailActivity::class.java).putExtras("data" to data.auctionId))
                            }
                        }
                    }
                    // This can only be tapped on won rows, since the other statuses hide
                    // detailsTv. The order screen gets the row's own id, not auctionId.
                    detailsTv.clickNoRepeat {
                        activity?.let {
                            it.startActivity(
                                Intent(it, MineAuctionOrderDetailActivity::class.java)
                                    .putExtras("data" to data.id, "searchSource" to 2)
                            )
                        }
                    }
                }
            }

            override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemMineParticipateSubBinding {
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                return ItemMineParticipateSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }, null)
        // The adapter shows this in place of rows whenever the list it holds is empty.
        adapter.setEmptyView(ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无订单数据"
        }.root)
    }

    override fun loadData() {
        // The search type must be set before autoRefresh, whose refresh listener calls
        // loadData(true), so the first request already uses this page's filter.
        arguments?.let { viewModel.setSearchType(it.getInt("data")) }
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }

    override fun createObserver() {
        observeLiveData(viewModel.getPageState()) {
            // A null page state is ignored. Otherwise setList replaces every row, so each state's
            // list must already hold all pages loaded so far.
            it?.let {
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }

}
