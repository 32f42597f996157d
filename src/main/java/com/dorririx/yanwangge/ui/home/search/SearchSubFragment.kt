/*
 * Shows one tab of search results as a two-column grid with pull-to-refresh and load-more. The
 * search type comes from the "data" argument in initData. The keyword comes from the
 * activity-scoped SearchViewModel, and each new keyword is copied into this fragment's own view
 * model before autoRefresh starts a reload. Refresh and load-more both call viewModel.loadData,
 * whose results LiveData feeds the adapter list and the refresh layout's state. Refresh-state
 * changes are reported back to the shared view model.
 */
package com.dorririx.yanwangge.ui.home.search

import com.chad.library.adapter.base.BaseBinderAdapter
import decoration.DpUtils
import decoration.SpaceItemDecoration
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dorririx.yanwangge.data.reponse.Auction
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemHomeSubBinding
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.fixed.detail.HomeFixedDetailActivity
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import base.BaseFragment
import ext.applyPageState
import ext.otherPageLoading
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleIf

class SearchSubFragment :
    BaseFragment<SearchSubFragmentViewModel, FragmentListBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.run {
            layoutManager = GridLayoutManager(mActivity, 2)
            // Inside run, the name adapter would mean the RecyclerView's own property, so the
            // fragment's BaseBinderAdapter field is reached through this@SearchSubFragment; the
            // same applies where binders are registered below.
            adapter = this@SearchSubFragment.adapter
            itemAnimator = null
            // The horizontal gap comes from DpUtils.columnGap for this recycler view; rows are
            // spaced 9dp apart.
            val spaceWidth = DpUtils.columnGap(
                binding.recyclerBinding.recyclerView,
                178f
            )
            val verticalDivider = dp2px(9f)
            val spaceItemDecoration = SpaceItemDecoration(
                spaceWidth,
                verticalDivider
            )
            addItemDecoration(spaceItemDecoration)

            // Registers the only binder, so every Auction item renders with ItemHomeSubBinding; no
            // diff callback is passed.
            this@SearchSubFragment.adapter.addItemBinder(
                Auction::class.java,
                object : QuickViewBindingItemBinder<Auction, ItemHomeSubBinding>() {
                    @SuppressLint("SetTextI18n")
                    override fun convert(
                        holder: QuickViewBindingItemBinder.BinderVBHolder<ItemHomeSubBinding>,
                        data: Auction
                    ) {
                        // Every branch sets the visibility of timeTv, typeTv and loveValueTv.
                        // Holders are recycled, so a card could otherwise keep views left visible
                        // by a previous item of the other type.
                        when (data.type) {
                            2 -> {
                                // The start time row appears only for status 1; any other status
                                // hides it.
                                if (data.status == 1) {
                                    holder.viewBinding.timeTv.setVisible()
                                    val startTime = TimeUtils.formatWithPattern(
                                        data.startTime,
                                        "MM-dd HH:mm:ss"
                                    )
                                    holder.viewBinding.timeTv.text = "$startTime 开拍"
                                } else {
                                    holder.viewBinding.timeTv.setGone()
                                }
                                holder.viewBinding.typeTv.setVisible()
                                holder.viewBinding.typeTv.text = "一口价"
                                // Shown only for a positive love value; the text is set either
                                // way.
                                holder.viewBinding.loveValueTv.setVisibleIf(data.loveValue > 0)
                                holder.viewBinding.loveValueTv.text =
                                    "送${data.loveValue.formatDecimal()}爱心值"
                                holder.viewBinding.clapPriceTv.text =
                                    "￥${data.clapPrice.formatDecimalPlaces(2)}"
                                holder.viewBinding.root.clickNoRepeat {
                                    showOneClapUI(data)
                                }
                            }

                            else -> {
                                holder.viewBinding.timeTv.setGone()
                                holder.viewBinding.typeTv.setGone()
                                holder.viewBinding.loveValueTv.setGone()
                                holder.viewBinding.clapPriceTv.text =
                                    "￥${data.clapPrice.formatDecimalPlaces(2)} 起"
                                holder.viewBinding.root.clickNoRepeat {
                                    showAuctionUI(data)
                                }
                            }
                        }

                        // coverUrl holds comma-separated URLs and only the first is loaded, so
                        // "a.jpg,b.jpg" shows a.jpg; a null coverUrl passes null to load.
                        holder.viewBinding.coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                            // The corner radius is 3dp converted to pixels.
                            transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
                        }
                        holder.viewBinding.nameTv.text = data.name
                    }

                    override fun onCreateViewBinding(
                        layoutInflater: LayoutInflater,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemHomeSubBinding {
                        // Inflates from the parent's context and leaves attaching to the
                        // RecyclerView.
                        return ItemHomeSubBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    }
                },
                null
            )
        }
        binding.recyclerBinding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // The two callbacks differ only in the flag passed to loadData: true for a pull-down
            // refresh, false for a load-more page.
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
            setOnMultiListener(object : SimpleMultiListener() {
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    // Busy while any tab's state is other than None. This is the flag
                    // SearchActivity checks before acting on a history tap.
                    parentViewModel.searching = newState != RefreshState.None ||
                        otherPageLoading { binding.recyclerBinding.refreshLayout }
                }
            })
        }
    }

    override fun initData() {
        // Without arguments the search type stays as it is.
        arguments?.let {
            viewModel.searchType = it.getInt("data")
        }
    }

    override fun createObserver() {
        // Every page observes the same keyword, so one search reloads all four tabs, each with its
        // own searchType.
        observeLiveData(parentViewModel.keyword) {
            viewModel.keyword = it
            // The keyword is stored first so that the onRefresh and loadData(true) this triggers
            // use the new value.
            binding.recyclerBinding.refreshLayout.autoRefresh()
        }
        observeLiveData(viewModel.results) { pageState ->
            if (pageState == null) return@observeLiveData
            // setList replaces the whole adapter list on every emission, after a refresh and after
            // load-more alike; applyPageState then updates the refresh layout from the same state.
            adapter.setList(pageState.list)
            binding.recyclerBinding.refreshLayout.applyPageState(pageState)
        }
    }

    override fun afterInit() {
        // Loads once when the page is first set up, using whatever keyword the view model holds at
        // that time.
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }

    // Shared with the hosting activity
    private val parentViewModel by lazy {
        // Lazy, so requireActivity runs on first use from a lifecycle callback rather than at
        // construction, when there is no host activity yet and it would throw.
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(SearchViewModel::class.java)
    }
    private val adapter = BaseBinderAdapter()

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadData(false)
    }

    private fun showOneClapUI(data: Auction) {
        // If the fragment is already detached, the tap is dropped; the item id travels under the
        // "data" extra.
        activity?.let {
            it.startActivity(
                Intent(it, HomeFixedDetailActivity::class.java).putExtras("data" to data.id)
            )
        }
    }

    private fun showAuctionUI(data: Auction) {
        activity?.let {
            it.startActivity(
                Intent(it, HomeAuctionDetailActivity::class.java).putExtras("data" to data.id)
            )
        }
    }
}
