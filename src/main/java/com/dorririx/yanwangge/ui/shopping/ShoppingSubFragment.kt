/*
 * Shows one column of shop goods as a two-column grid with pull-to-refresh and load-more, and
 * opens a detail screen when an item is tapped. The fragment arguments hand the column id and pay
 * type to the view model in initData, which then starts an automatic refresh. The refresh and
 * load-more listeners ask the view model for the first or the next page. The observer replaces the
 * adapter's whole list with each posted page state and passes that state to the refresh layout.
 * The adapter binds two layouts by item type: type 1 is priced in yuan with a love-value line, and
 * type 2 is priced in contribution value.
 */
package com.dorririx.yanwangge.ui.shopping

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.Shopping
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.ui.shopping.cash.ShoppingCashDetailActivity
import com.dorririx.yanwangge.ui.shopping.contribution.ShoppingContributionDetailActivity
import decoration.DpUtils
import decoration.SpaceItemDecoration
import ext.applyPageState
import helper.ResourceHelper
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.putExtras

class ShoppingSubFragment : BaseFragment<ShoppingSubFragmentViewModel, FragmentListBinding>() {
    private val adapter = ShoppingAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.apply {
            layoutManager =
                GridLayoutManager(hostActivity, 2)
            adapter = this@ShoppingSubFragment.adapter
            // With no item animator, replacing the full list on every page redraws the grid
            // without change animations.
            itemAnimator = null
            // The gap between the two columns comes from DpUtils.columnGap for this list and 178F,
            // and 9 dp is the other spacing passed to the decoration.
            val columnGap = DpUtils.columnGap(this, 178F)
            val space = 9F.dp2px()
            addItemDecoration(SpaceItemDecoration(columnGap, space))
        }
        binding.recyclerBinding.refreshHeader.setPrimaryColor(ResourceHelper.getColor(R.color.white))
        binding.recyclerBinding.refreshFooter.setPrimaryColor(ResourceHelper.getColor(R.color.white))
        binding.recyclerBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { onRefresh(this@ShoppingSubFragment, it) }
            setOnLoadMoreListener { onLoadMore(this@ShoppingSubFragment, it) }
        }
    }

    override fun initData() {
        arguments?.apply {
            // Bundle.getLong and getInt return 0 for a missing key, so absent arguments leave 0 in
            // the view model. Both setters run before autoRefresh, so the first request already
            // uses them.
            viewModel.setGoodsColumnId(getLong("goodsColumnId"))
        }
        arguments?.apply {
            viewModel.setPayType(getInt("payType"))
        }
        // This fires the refresh listener and so loadData(true). It must come after the setters
        // above.
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }

    private fun onRefresh(
        shoppingSubFragment: ShoppingSubFragment,
        it: RefreshLayout
    ) {
        viewModel.loadData(true)
    }

    private fun onLoadMore(
        shoppingSubFragment: ShoppingSubFragment,
        it: RefreshLayout
    ) {
        // A load-more asks for the page number the view model stored after its last success, and
        // the view model appends that page to the current list.
        viewModel.loadData(false)
    }

    override fun createObserver() {
        observeLiveData(viewModel.getListLiveData()) { result ->
            result?.let {
                // The posted state already holds every loaded page, so the whole adapter list is
                // replaced rather than appended to.
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }

    inner class ShoppingAdapter : BaseMultiItemQuickAdapter<Shopping, BaseViewHolder>() {
        init {
            // The item type of each Shopping selects one of these two layouts, and convert
            // branches on the same numbers.
            addItemType(1, R.layout.item_shopping_sub)
            addItemType(2, R.layout.item_shopping_sub_contribution)
        }

        override fun convert(holder: BaseViewHolder, item: Shopping) {
            when (holder.itemViewType) {
                1 -> {
                    holder.setText(
                        R.id.love_value_tv,
                        "送" + item.loveValue.formatDecimal() + "爱心值参与抢福袋"
                    )
                        .setText(R.id.name_tv, item.name)
                        .setText(
                            R.id.sell_price_tv,
                            "￥" + item.sellPrice.formatDecimalPlaces(2)
                        )
                    holder.getView<ImageView>(R.id.cover_iv).apply {
                        // coverUrl may hold several comma-separated URLs, and only the first is
                        // loaded. For example, "a.jpg,b.jpg" loads a.jpg, and a null coverUrl
                        // passes null to load.
                        load(item.coverUrl?.split(",")?.firstOrNull()) {
                            // The four radii are top-left, top-right, bottom-left and
                            // bottom-right, so only the top corners are rounded by 4 dp.
                            transformations(
                                RoundedCornersTransformation(
                                    4F.dp2px().toFloat(),
                                    4F.dp2px().toFloat(),
                                    0F,
                                    0F,
                                )
                            )
                        }
                    }
                    // The click listener is set on every bind, so a recycled view opens the item
                    // it currently shows.
                    holder.itemView.clickNoRepeat { openCashDetail(this@ShoppingSubFragment, item, it) }
                }
                2 -> {
                    holder.setText(R.id.name_tv, item.name)
                        .setText(
                            R.id.sell_price_tv,
                            item.sellPrice.formatDecimal() + "贡献值"
                        )
                    holder.getView<ImageView>(R.id.cover_iv).apply {
                        load(item.coverUrl?.split(",")?.firstOrNull()) {
                            transformations(
                                RoundedCornersTransformation(
                                    6F.dp2px().toFloat(),
                                )
                            )
                        }
                    }
                    holder.itemView.clickNoRepeat { openContributionDetail(this@ShoppingSubFragment, item, it)  }
                }
            }
        }

        private fun openCashDetail(shoppingSubFragment: ShoppingSubFragment, item: Shopping, it: View) {
            // If the fragment is no longer attached, activity is null and nothing opens. Otherwise
            // the item id is sent under the key "data".
            shoppingSubFragment.activity?.let {
                it.startActivity(
                    Intent(it, ShoppingCashDetailActivity::class.java)
                        .putExtras("data" to item.id)
                )
            }
        }

        private fun openContributionDetail(shoppingSubFragment: ShoppingSubFragment, item: Shopping, it: View) {
            // This does the same as openCashDetail but opens the contribution detail screen.
            shoppingSubFragment.activity?.let {
                it.startActivity(
                    Intent(it, ShoppingContributionDetailActivity::class.java)
                        .putExtras("data" to item.id)
                )
            }
        }
    }
}
