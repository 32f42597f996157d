/*
 * Shows the user's bag orders in a paged list that can be refreshed and extended. Pull-to-refresh
 * and load-more both call the view model's loadData. Each time pageData emits, the adapter gets
 * the whole list again and the refresh layout gets the page state. afterInit starts an automatic
 * refresh, so the first page loads the same way a pull-to-refresh does. Tapping a row opens
 * BagOrderDetailActivity with the order id under the key "data".
 */
package com.dorririx.yanwangge.ui.bag.order

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.dp2px
import app.util.formatDecimal
import app.util.onThrottledClick
import app.util.putExtras
import app.util.setFinishOnClick
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.BagOrder
import com.dorririx.yanwangge.databinding.ActivityBagOrderBinding
import com.dorririx.yanwangge.databinding.ItemBagOrderBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.ui.bag.order.detail.BagOrderDetailActivity
import ext.applyPageState

class BagOrderActivity : BaseActivity<BagOrderActivityViewModel, ActivityBagOrderBinding>() {

    override fun getStatusBarColor() = R.color.white

    /**
     * The same adapter instance has its BagOrder binder registered in initView and receives lists
     * in createObserver, so the binder must be registered before the first list arrives.
     */
    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        val recyclerView = binding.recyclerLl.recyclerView
        recyclerView.adapter = adapter
        // Every emission replaces the whole list with setList, and with no item animator that
        // replacement runs without item animations.
        recyclerView.itemAnimator = null
        adapter.addItemBinder(
            BagOrder::class.java,
            object : QuickViewBindingItemBinder<BagOrder, ItemBagOrderBinding>() {
                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemBagOrderBinding {
                    return ItemBagOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun convert(holder: BinderVBHolder<ItemBagOrderBinding>, data: BagOrder) {
                    // lotteryTime is passed to the formatter as epoch milliseconds.
                    holder.viewBinding.timeTv.text = TimeUtils.formatTimeMillis(data.lotteryTime, TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_LINE)
                    val coverIv = holder.viewBinding.coverIv
                    // Only the first of the comma separated cover urls is shown
                    val coverUrl = data.coverUrl?.split(",")?.firstOrNull()
                    val imageLoader = Coil.imageLoader(coverIv.context)
                    val requestBuilder = ImageRequest.Builder(coverIv.context).data(coverUrl).target(coverIv)
                    // The corner radius is 3 dp converted to pixels for the current screen
                    // density.
                    requestBuilder.transformations(RoundedCornersTransformation(3f.dp2px().toFloat()))
                    imageLoader.enqueue(requestBuilder.build())
                    holder.viewBinding.nameTv.text = data.orderName
                    // The price is formatted with formatDecimal and appended after a fixed label.
                    holder.viewBinding.lovingValueTv.text = "消耗爱心值：${data.price.formatDecimal()}"
                    // Any status value not listed here clears the status text.
                    when (data.status) {
                        2 -> {
                            holder.viewBinding.statusTv.text = "待发货"
                            holder.viewBinding.statusTv.setTextColor(Color.parseColor("#1F8EFF"))
                        }

                        3 -> {
                            holder.viewBinding.statusTv.text = "待收货"
                            holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF7E00"))
                        }

                        4 -> {
                            holder.viewBinding.statusTv.text = "已收货"
                            holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF3551"))
                        }

                        6 -> {
                            holder.viewBinding.statusTv.text = "待取货"
                            holder.viewBinding.statusTv.setTextColor(Color.parseColor("#F20000"))
                        }

                        7 -> {
                            holder.viewBinding.statusTv.text = "已取货"
                            holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF3551"))
                        }

                        8 -> {
                            holder.viewBinding.statusTv.text = "委托拍卖"
                            holder.viewBinding.statusTv.setTextColor(Color.parseColor("#FF3551"))
                        }

                        else -> {
                            // Only the text is reset here. The text colour stays as it was, so a
                            // recycled row keeps the colour it last had.
                            holder.viewBinding.statusTv.text = ""
                        }
                    }
                    // The listener is attached again on every bind, so it captures the id of the
                    // order currently bound to this row.
                    holder.viewBinding.root.onThrottledClick {
                        startActivity(
                            Intent(this@BagOrderActivity, BagOrderDetailActivity::class.java).putExtras(
                                "data" to data.id
                            )
                        )
                    }
                }
            },
            null
        )
        val refreshView = binding.recyclerLl.refreshLayout
        // Refresh calls loadData(true), which requests page 1 and replaces the list. Load-more
        // calls loadData(false), which requests the next page and appends it to the list.
        refreshView.setEnableRefresh(true)
        refreshView.setEnableLoadMore(true)
        refreshView.setOnRefreshListener { viewModel.loadData(true) }
        refreshView.setOnLoadMoreListener { viewModel.loadData(false) }
        // The adapter shows this view when the list it holds is empty.
        adapter.setEmptyView(
            ItemEmptyBinding.inflate(layoutInflater).apply {
                contentTv.text = "暂无福袋订单数据"
            }.root
        )
    }

    override fun createObserver() {
        observeLiveData(viewModel.pageData) {
            // A null state is skipped, so neither the list nor the refresh layout changes.
            it ?: return@observeLiveData
            // The view model already merges earlier pages into this list, so the full list is set
            // on every emission.
            adapter.setList(it.list)
            binding.recyclerLl.refreshLayout.applyPageState(it)
        }
    }

    override fun afterInit() {
        // autoRefresh triggers the refresh listener, which loads the first page through
        // loadData(true).
        binding.recyclerLl.refreshLayout.autoRefresh()
    }
}
