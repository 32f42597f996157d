/*
 * Shows one page-loaded list of shopping orders filtered by the status code the fragment gets in
 * its "data" argument. Pull-to-refresh and load-more both go to the view model's loadData, with
 * true for a refresh and false for the next page. Each PageState the view model emits replaces the
 * whole adapter list and updates the refresh layout's state. Each row shows date, status, cover,
 * name, price and count, and a tap opens the order detail screen with the order id.
 */
package com.dorririx.yanwangge.ui.mine.shopping.order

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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dorririx.yanwangge.data.reponse.ShoppingOrder
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.databinding.ItemMineShoppingOrderSubBinding
import com.dorririx.yanwangge.ui.mine.shopping.order.detail.MineShoppingOrderDetailActivity
import base.BaseFragment
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setGone
import app.util.setVisible
import ext.applyPageState

class MineShoppingOrderSubFragment : BaseFragment<MineShoppingOrderSubFragmentViewModel,FragmentListBinding>() {

    /**
     * A single binder adapter, registered for ShoppingOrder items only, so any other item class
     * added to it would have no binder.
     */
    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        with(binding.recyclerBinding) {
            recyclerView.adapter = adapter
            // With the animator removed, swapping the whole list through setList on every emission
            // causes no item change animations.
            recyclerView.itemAnimator = null
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener(::onRefresh)
            refreshLayout.setOnLoadMoreListener(::onLoadMore)
        }
        // The binder fills one recycled row view from one order; views that stay hidden or shown
        // are set on every bind so a recycled row does not keep an old state.
        adapter.addItemBinder(ShoppingOrder::class.java, object : QuickViewBindingItemBinder<ShoppingOrder, ItemMineShoppingOrderSubBinding>() {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BinderVBHolder<ItemMineShoppingOrderSubBinding>, data: ShoppingOrder) {
                holder.viewBinding.timeTv.text = TimeUtils.formatTimeMillis(data.createTime, TimeUtils.TimeFormat.SHORT_DATE_PATTERN_LINE)
                // Only status 1 shows the pay-deadline line; each other listed code hides it and
                // sets its own label and color.
                when (data.status) {
                    1 -> {
                        holder.viewBinding.statusTv.text = "待付款"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#F20000"))
                        holder.viewBinding.payTimeoutTv.setVisible()
                        holder.viewBinding.payTimeoutTv.text = "付款截止时间：" + TimeUtils.formatDefaultDateTimeMillis(data.payTimeout)
                    }

                    2 -> {
                        holder.viewBinding.statusTv.text = "待发货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#1F8EFF"))
                        holder.viewBinding.payTimeoutTv.setGone()
                    }

                    3 -> {
                        holder.viewBinding.statusTv.text = "待收货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF7E00"))
                        holder.viewBinding.payTimeoutTv.setGone()
                    }

                    4 -> {
                        holder.viewBinding.statusTv.text = "已收货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#F20000"))
                        holder.viewBinding.payTimeoutTv.setGone()
                    }

                    5 -> {
                        holder.viewBinding.statusTv.text = "已取消"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#7C7C7C"))
                        holder.viewBinding.payTimeoutTv.setGone()
                    }

                    6 -> {
                        holder.viewBinding.statusTv.text = "待取货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#F20000"))
                        holder.viewBinding.payTimeoutTv.setGone()
                    }

                    7 -> {
                        holder.viewBinding.statusTv.text = "已取货"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#F20000"))
                        holder.viewBinding.payTimeoutTv.setGone()
                    }

                    8 -> {
                        holder.viewBinding.statusTv.text = "已委托"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#F20000"))
                        holder.viewBinding.payTimeoutTv.setGone()
                    }

                }

                // coverUrl may hold several comma-separated URLs and only the first is shown; for
                // example "a.jpg,b.jpg" loads "a.jpg", and a null coverUrl passes null to load.
                holder.viewBinding.coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                    // The corner radius is 3dp converted to pixels for the current screen density.
                    transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
                }
                holder.viewBinding.nameTv.text = data.orderName
                // payType 1 shows the cash amount with a yuan sign and two decimals; payType 2
                // shows the price followed by the 贡献值 unit.
                when (data.payType) {
                    1 -> {
                        holder.viewBinding.priceTv.text = "￥${data.amount.formatDecimalPlaces(2)}"
                    }

                    2 -> {
                        holder.viewBinding.priceTv.text = data.price.formatDecimal() + "贡献值"
                    }
                }
                holder.viewBinding.numberTv.text = "共${data.num}件"
                // The activity null check skips the launch when the fragment is no longer
                // attached; the order id goes to the detail screen under the "data" key.
                holder.viewBinding.root.clickNoRepeat {
                    activity?.let {
                        it.startActivity(
                            Intent(
                                it,
                                MineShoppingOrderDetailActivity::class.java
                            ).putExtras("data" to data.id)
                        )
                    }
                }
            }

            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemMineShoppingOrderSubBinding {
                return ItemMineShoppingOrderSubBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

        }, null)
        // The adapter shows this view when the list it holds is empty.
        adapter.setEmptyView(ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无订单数据"
        }.root)
    }

    /**
     * The status must be set before autoRefresh, because autoRefresh fires the refresh listener
     * and so calls loadData(true) with it; Bundle.getInt returns 0 when the key is absent.
     */
    override fun loadData() {
        arguments?.getInt("data")?.let {
            viewModel.setStatus(it)
        }
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.loadData(true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadData(false)
    }

    override fun createObserver() {
        // The list here is already the full set of loaded rows, since the view model appends new
        // pages itself, so setList replaces it rather than adding to it.
        observeLiveData(viewModel.orders) {
            it?.let {
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }
}
