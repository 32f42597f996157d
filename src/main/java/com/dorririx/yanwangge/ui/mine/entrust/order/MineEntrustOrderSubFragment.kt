/*
 * Lists one category of entrust orders, chosen by the "data" argument, with pull-to-refresh and
 * load-more paging. Refresh and load-more both call the view model's loadData. Each entrustOrders
 * update replaces the adapter list and updates the refresh layout's state. Each row shows status,
 * the first cover image, name and prices. Tapping a row opens the order detail screen with the
 * order id.
 */
package com.dorririx.yanwangge.ui.mine.entrust.order

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.data.reponse.EntrustOrder
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.databinding.ItemMineEntrustOrderSubBinding
import com.dorririx.yanwangge.ui.mine.entrust.order.detail.MineEntrustOrderDetailActivity
import base.BaseFragment
import ext.applyPageState
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.putExtras

class MineEntrustOrderSubFragment : BaseFragment<MineEntrustOrderSubFragmentViewModel, FragmentListBinding>() {

    /**
     * A binder adapter picks a row layout by item class. Only EntrustOrder is registered, plus an
     * empty view.
     */
    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.adapter = adapter
        // With no item animator, each setList redraw appears without change animations.
        binding.recyclerBinding.recyclerView.itemAnimator = null
        binding.recyclerBinding.refreshLayout.setEnableRefresh(true)
        binding.recyclerBinding.refreshLayout.setEnableLoadMore(true)

        binding.recyclerBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadData(true)
        }
        binding.recyclerBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadData(false)
        }
        adapter.addItemBinder(EntrustOrder::class.java, object : QuickViewBindingItemBinder<EntrustOrder, ItemMineEntrustOrderSubBinding>() {
            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: BinderVBHolder<ItemMineEntrustOrderSubBinding>,
                data: EntrustOrder
            ) {
                holder.viewBinding.timeTv.text = TimeUtils.formatTimeMillis(data.createTime, TimeUtils.TimeFormat.SHORT_DATE_PATTERN_LINE)
                // Only statuses 2 to 6 change the label and its color. Any other value sets
                // neither.
                when (data.status) {
                    2 -> {
                        holder.viewBinding.statusTv.text = "拍卖中"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF7E00"))
                    }
                    3 -> {
                        holder.viewBinding.statusTv.text = "已中拍"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF3551"))
                    }
                    4 -> {
                        holder.viewBinding.statusTv.text = "已流拍"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#7C7C7C"))
                    }
                    5 -> {
                        holder.viewBinding.statusTv.text = "已完成"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF3551"))
                    }
                    6 -> {
                        holder.viewBinding.statusTv.text = "已取消"
                        holder.viewBinding.statusTv.setTextColor(Color.parseColor("#7C7C7C"))
                    }
                }
                // load the first cover image with rounded corners
                val coverIv = holder.viewBinding.coverIv
                // coverUrl holds comma-separated URLs, and only the first is used. For
                // "a.jpg,b.jpg" this is "a.jpg". A null coverUrl gives null data.
                val coverUrl = data.coverUrl?.split(",")?.firstOrNull()
                val imageLoader: ImageLoader = Coil.imageLoader(coverIv.context)
                val request = ImageRequest.Builder(coverIv.context).data(coverUrl).target(coverIv)
                // The 3dp corner radius is converted to pixels, and the Int result is widened to
                // Float for the transformation.
                request.transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
                // Loading is asynchronous. Coil writes into coverIv once the image is ready.
                imageLoader.enqueue(request.build())
                holder.viewBinding.nameTv.text = data.name
                // The reference price is printed unformatted, while the starting price is
                // formatted with formatDecimalPlaces(2).
                holder.viewBinding.originalPriceTv.text = "参考价：￥${data.originPrice}"
                holder.viewBinding.clapPriceTv.text = "起拍价：￥${data.clapPrice.formatDecimalPlaces(2)}"
                // The order id travels under "data". If the fragment is no longer attached to an
                // activity, nothing starts.
                holder.viewBinding.root.clickNoRepeat {
                    activity?.let { host ->
                        host.startActivity(Intent(host, MineEntrustOrderDetailActivity::class.java).putExtras("data" to data.id))
                    }
                }
            }

            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemMineEntrustOrderSubBinding {
                // Passing attachToParent false leaves attaching the row to the RecyclerView.
                return ItemMineEntrustOrderSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

        }, null)

        val emptyBinding = ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无订单数据"
        }
        // This view shows whenever the adapter's list is empty.
        adapter.setEmptyView(emptyBinding.root)
    }

    /**
     * orderType is set before autoRefresh starts the refresh listener, so the first request
     * already carries it. A missing "data" argument leaves no change, and a missing key reads as
     * 0.
     */
    override fun loadData() {
        arguments?.apply {
            viewModel.orderType = getInt("data")
        }
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }

    override fun createObserver() {
        // A null state is ignored. Otherwise the adapter list becomes exactly it.list, so any
        // paging merge must already be done in the state.
        observe(viewModel.entrustOrders){
            if (it != null) {
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }
}
