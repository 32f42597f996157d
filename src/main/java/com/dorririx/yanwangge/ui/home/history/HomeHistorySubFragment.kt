/*
 * Shows one tab of the auction history list: a pull-to-refresh, load-more list of AuctionHistory
 * rows, each opening a detail screen when tapped. The tab's search type comes from the "data"
 * argument. The goods category comes from the activity-scoped HomeHistoryActivityViewModel, and a
 * category change triggers a fresh load. The refresh layout drives loading through the fragment's
 * view model, whose LiveData feeds the adapter back. The refresh state is reported up to the
 * parent so the activity knows whether any tab is still loading.
 */
package com.dorririx.yanwangge.ui.home.history

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setVisibleIf
import base.BaseFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dorririx.yanwangge.data.reponse.AuctionHistory
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemHomeHistoryBinding
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.fixed.detail.HomeFixedDetailActivity
import ext.applyPageState
import ext.otherPageLoading
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class HomeHistorySubFragment : BaseFragment<HomeHistorySubFragmentViewModel, FragmentListBinding>() {
    private val adapter = BaseBinderAdapter()

    /**
     * Scoped to the activity, so every sub fragment in the same activity shares this instance and
     * its selected category.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(HomeHistoryActivityViewModel::class.java)
    }

    override fun initData() {
        arguments?.let {
            // Bundle.getInt returns 0 when "data" is absent, so the view model would then search
            // with type 0 rather than its default of 1.
            viewModel.setSearchType(it.getInt("data"))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.run {
            recyclerView.run {
                adapter = this@HomeHistorySubFragment.adapter
                // Turns off item animations, so replacing the whole list on each page does not
                // animate every row.
                itemAnimator = null
            }

            adapter.addItemBinder(AuctionHistory::class.java, object : QuickViewBindingItemBinder<AuctionHistory, ItemHomeHistoryBinding>() {
                @SuppressLint("SetTextI18n")
                override fun convert(holder: BinderVBHolder<ItemHomeHistoryBinding>, data: AuctionHistory) {
                    holder.viewBinding.run {
                        //主图
                        coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                            // The 3dp corner radius is converted to pixels before building the
                            // rounded-corner transformation.
                            transformations(RoundedCornersTransformation(3f.dp2px().toFloat()))
                        }
                        nameTv.text = data.name
                        // The price is formatted to two decimal places, so a price of 12.5 would
                        // read as 12.50.
                        priceTv.text = "拍中价格：￥${data.price.formatDecimalPlaces(2)}"
                        timeTv.text = "拍中时间：${TimeUtils.formatDefaultDateTimeMillis(data.createTime)}"
                        // The extra type label appears only for auctionType 2.
                        typeTv.setVisibleIf(data.auctionType == 2)
                        holder.viewBinding.root.clickNoRepeat {
                            activity?.let {
                                // Type 1 opens the auction detail screen; any other type,
                                // including 2, opens the fixed-price detail screen. Both receive
                                // the record id under "data".
                                if (data.auctionType == 1) {
                                    it.startActivity(Intent(it, HomeAuctionDetailActivity::class.java).putExtras("data" to data.id))
                                } else {
                                    it.startActivity(Intent(it, HomeFixedDetailActivity::class.java).putExtras("data" to data.id))

                                }
                            }
                        }
                    }
                }

                override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemHomeHistoryBinding {
                    return ItemHomeHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            })

            refreshLayout.run {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                // A pull-down refresh reloads from page 1, while load-more continues from the page
                // the view model has stored.
                setOnRefreshListener { viewModel.loadData(true) }
                setOnLoadMoreListener { viewModel.loadData(false) }
                setOnMultiListener(object : SimpleMultiListener() {
                    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                        // true while any tab's state is other than RefreshState.None.
                        val refreshing = newState != RefreshState.None ||
                            otherPageLoading { binding.recyclerBinding.refreshLayout }
                        // The combined flag is pushed to the shared activity view model each time
                        // this layout's state changes.
                        parentViewModel.setRefreshing(refreshing)
                    }
                })
            }
        }
    }

    override fun createObserver() {
        // On a category change, the new id is stored first, then autoRefresh fires the refresh
        // listener, so the reload already uses that category.
        observeLiveData(parentViewModel.getSelectedCategoryId()) {
            viewModel.setCategoryId(it)
            binding.recyclerBinding.refreshLayout.autoRefresh()
        }
        // Null states are skipped. The view model already merges earlier pages into the list, so
        // setList replaces the adapter contents instead of appending.
        observeLiveData(viewModel.getListLiveData()) { it?.let {
            adapter.setList(it.list)
            binding.recyclerBinding.refreshLayout.applyPageState(it)
        } }
    }

    override fun afterInit() {
        // Runs the first load through the refresh listener, the same path as a manual pull-down.
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }
}
