/*
 * Shows one status's auction orders as a pull-to-refresh, paged list. initData passes the "data"
 * argument to the view model as the status, then starts a refresh. Pulling down calls
 * loadData(true) and scrolling to the end calls loadData(false). The observer puts each resulting
 * page state into the adapter. The item binder turns each AuctionOrder into a row with a status
 * label and colour, a payment deadline, a cover image, a name and a price. Tapping a row opens the
 * detail screen.
 */
package com.dorririx.yanwangge.ui.mine.auction.order

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.data.reponse.AuctionOrder
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.databinding.ItemMineAuctionOrderSubBinding
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.applyPageState
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setGone
import app.util.setVisible

class MineAuctionOrderSubFragment :
    BaseFragment<MineAuctionOrderSubFragmentViewModel, FragmentListBinding>() {
    /**
     * A binder adapter maps each row's class to a binder, and only AuctionOrder is registered.
     */
    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.apply {
            adapter = this@MineAuctionOrderSubFragment.adapter
            // With no item animator, replacing the whole list through setList redraws rows without
            // change animations.
            itemAnimator = null
        }

        binding.recyclerBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(::onRefresh)
            setOnLoadMoreListener(::onLoadMore)
        }
        adapter.addItemBinder(AuctionOrder::class.java, object : QuickViewBindingItemBinder<AuctionOrder, ItemMineAuctionOrderSubBinding>() {

            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemMineAuctionOrderSubBinding {
                // attachToRoot is false because the RecyclerView attaches the row itself; parent
                // is passed only for layout params.
                return ItemMineAuctionOrderSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: BinderVBHolder<ItemMineAuctionOrderSubBinding>,
                data: AuctionOrder
            ) {
                holder.viewBinding.timeTv.text = TimeUtils.formatTimeMillis(data.createTime, TimeUtils.TimeFormat.SHORT_DATE_PATTERN_LINE)
                /* 支付状态（1-待支付，2-待发货，3-待收货，4-已收货，5-已取消） */
                when (data.status) {
                    // Rows are recycled, so every status branch sets endTimeTv's visibility
                    // explicitly. This stops a deadline from an earlier row showing on a reused
                    // one.
                    1 -> {
                        holder.viewBinding.statusTv.text = "待付款"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#EB0101"))
                        // A payTimeout of 0 is treated as "no deadline", and the line is hidden.
                        if (data.payTimeout != 0L) {
                            holder.viewBinding.endTimeTv.setVisible()
                            holder.viewBinding.endTimeTv.text = "付款截止时间：${TimeUtils.formatDefaultDateTimeMillis(data.payTimeout)}"
                        } else {
                            holder.viewBinding.endTimeTv.setGone()
                        }
                    }
                    2 -> {
                        holder.viewBinding.statusTv.text = "待发货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#1F8EFF"))
                        holder.viewBinding.endTimeTv.setGone()
                    }
                    3 -> {
                        holder.viewBinding.statusTv.text = "待收货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF7E00"))
                        holder.viewBinding.endTimeTv.setGone()
                    }
                    4 -> {
                        holder.viewBinding.statusTv.text = "已收货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF3551"))
                        holder.viewBinding.endTimeTv.setGone()
                    }
                    5 -> {
                        holder.viewBinding.statusTv.text = "已取消"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#7B7B7B"))
                        holder.viewBinding.endTimeTv.setGone()
                    }
                }
                // coverUrl may hold several comma-separated URLs, and only the first is shown:
                // "a.jpg,b.jpg" gives "a.jpg". A null coverUrl stays null.
                val coverUrl = data.coverUrl
                    ?.split(",")
                    ?.firstOrNull()

                holder.viewBinding.coverIv.load(coverUrl) {
                    // The 3dp corner radius is converted to pixels for Coil's transformation.
                    transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
                }

                holder.viewBinding.nameTv.text = data.orderName
                // The price is shown with two decimal places after the "拍中价格￥" label.
                holder.viewBinding.priceTv.text = "拍中价格￥" + data.price.formatDecimalPlaces(2)
                holder.viewBinding.root.clickNoRepeat {
                    // If the fragment is no longer attached, activity is null and the tap does
                    // nothing. Otherwise the detail screen gets the order id under "data" and
                    // searchSource 1.
                    this@MineAuctionOrderSubFragment.activity?.let {
                        it.startActivity(
                            Intent(it, MineAuctionOrderDetailActivity::class.java).putExtras(
                                "data" to data.id,
                                "searchSource" to 1
                            )
                        )
                    }
                }
            }

        }, null)

        // The adapter shows this view when the list it holds is empty.
        adapter.setEmptyView(ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无订单数据"
        }.root)
    }

    override fun initData() {
        // With no arguments, setStatus is skipped and the view model keeps its default status of
        // 0.
        arguments?.getInt("data")?.let {
            viewModel.setStatus(it)
        }
        // autoRefresh fires the refresh listener, so the first request goes through onRefresh and
        // loadData(true). It must run after setStatus so that this request already uses the right
        // status.
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }


    /**
     * The RefreshLayout parameter is unused. Refresh always restarts from the first page.
     */
    private fun onRefresh(it: RefreshLayout) {
        viewModel.loadData(true)
    }

    /**
     * Load-more asks the view model for its stored next page.
     */
    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadData(false)
    }

    override fun createObserver() {
        observeLiveData(viewModel.orderListData) {
            it?.apply {
                // setList replaces all rows, because the view model's list already holds every
                // page loaded so far.
                adapter.setList(list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }
}
