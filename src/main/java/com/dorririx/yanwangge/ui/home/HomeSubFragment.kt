/*
 * Shows one tab of auction items in a two-column grid with pull-to-refresh and load-more. Each
 * item is drawn as fixed-price or auction, and a tap opens the matching detail screen. This tab's
 * own view model loads pages and supplies the page state. The parent's HomeFragmentViewModel
 * provides the selected category, which this tab copies into its view model before reloading.
 * Every refresh state change is also written back to the parent's refreshing flag.
 */
package com.dorririx.yanwangge.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dorririx.yanwangge.data.reponse.Auction
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemHomeSubBinding
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import com.dorririx.yanwangge.ui.home.fixed.detail.HomeFixedDetailActivity
import decoration.DpUtils
import decoration.SpaceItemDecoration
import java.util.Objects
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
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

class HomeSubFragment : BaseFragment<HomeSubFragmentViewModel, FragmentListBinding>() {

    private val adapter = BaseBinderAdapter()

    /**
     * Scoped to the parent fragment, so every tab under the same parent gets the same
     * HomeFragmentViewModel instance. requireNonNull throws with the given message if this
     * fragment is not nested.
     */
    private val parentViewModel by lazy {
        val parent = Objects.requireNonNull<androidx.fragment.app.Fragment>(
            parentFragment,
            "当前Fragment中未找到父类Fragment"
        )
        ViewModelProvider(
            parent,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(HomeFragmentViewModel::class.java)
    }

    override fun createObserver() {
        // 在所属页面选择的分类改变时
        observe(parentViewModel.selectedCategoryId) {
            viewModel.setGoodsCategory(it)
            // autoRefresh triggers onRefresh, so a new category leads to loadData(true). This
            // fires only after a category has been toggled, because the selected-id LiveData
            // starts with no value.
            binding.recyclerBinding.refreshLayout.autoRefresh()
        }

        //订阅拍卖信息请求结果数据的变化
        observe(viewModel.getAuctionState()) { state ->
            state?.let {
                // Replaces the whole adapter list with the list held in the state.
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding.recyclerBinding.recyclerView) {
            layoutManager = GridLayoutManager(hostActivity, 2)
            adapter = this@HomeSubFragment.adapter
            itemAnimator = null
            // 添加item之间的间隔装饰
            addItemDecoration(SpaceItemDecoration(DpUtils.columnGap(this, 178f), dp2px(9f)))
        }

        //添加拍品item的绑定器
        adapter.addItemBinder(Auction::class.java, object : QuickViewBindingItemBinder<Auction, ItemHomeSubBinding>() {
            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemHomeSubBinding {
                return ItemHomeSubBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: BinderVBHolder<ItemHomeSubBinding>, data: Auction) {

                // Rows are recycled, so every branch sets the visibility of the views it uses.
                // Type 2 is drawn as fixed-price and any other type as an auction.
                if (data.type==2) {
                    // Only status 1 shows the start time, as month-day and time followed by the
                    // start label. Other statuses hide it.
                    if(data.status==1) {
                        holder.viewBinding.timeTv.setVisible()
                        holder.viewBinding.timeTv.text =
                            TimeUtils.formatWithPattern(data.startTime,"MM-dd HH:mm:ss") + " 开拍"
                    }else{
                        holder.viewBinding.timeTv.setGone()
                    }
                    holder.viewBinding.typeTv.setVisible()
                    holder.viewBinding.typeTv.text = "一口价"
                    // The love-value line is hidden when the value is zero or below, though its
                    // text is still set.
                    holder.viewBinding.loveValueTv.setVisibleIf(data.loveValue > 0.0)
                    holder.viewBinding.loveValueTv.text =
                        "送" + data.loveValue.formatDecimal() + "爱心值参与抢福袋"
                    holder.viewBinding.clapPriceTv.text = "￥" + data.clapPrice.formatDecimalPlaces(2)
                    holder.viewBinding.root.clickNoRepeat {
                        openFixedDetail(this@HomeSubFragment, data, it)
                    }
                } else {
                    holder.viewBinding.timeTv.setGone()
                    holder.viewBinding.typeTv.setGone()
                    holder.viewBinding.loveValueTv.setGone()
                    // Auction items show the price with a trailing "from" marker and hide the
                    // views used only for fixed-price items.
                    holder.viewBinding.clapPriceTv.text =
                        "￥" + data.clapPrice.formatDecimalPlaces(2) + " 起"
                    holder.viewBinding.root.clickNoRepeat {
                        openAuctionDetail(this@HomeSubFragment, data, it)
                    }
                }
                // Only the first comma-separated URL is loaded, so "a.jpg,b.jpg" loads "a.jpg". A
                // null coverUrl gives the request null data.
                holder.viewBinding.coverIv.let { it ->
                    val img = data.coverUrl?.split(",")?.firstOrNull()
                    Coil.imageLoader(it.context).enqueue(
                        ImageRequest.Builder(it.context)
                            .data(img)
                            .target(it)
                            .apply {
                                // Corners are rounded by 3 dp converted to pixels.
                                transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
                            }
                            .build()
                    )
                }
                holder.viewBinding.nameTv.text = data.name
            }
        }, null)

        binding.recyclerBinding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Pull-to-refresh calls loadData(true) and load-more calls loadData(false) on this
            // tab's view model.
            setOnRefreshListener(::onRefresh)
            setOnLoadMoreListener(::onLoadMore)
            setOnMultiListener(object : SimpleMultiListener() {
                // Runs on every state transition, so the parent's flag reflects whichever tab
                // changed state last. The lambda hands otherPageLoading this tab's refresh layout.
                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState
                ) {
                    // 是否处于下拉刷新中: busy while any tab's state is other than None
                    parentViewModel.refreshing = newState != RefreshState.None ||
                        otherPageLoading { binding.recyclerBinding.refreshLayout }
                }
            })
        }
    }

    private fun openFixedDetail(
        fragment: HomeSubFragment,
        data: Auction,
        view: View
    ) {
        // activity is null once the fragment is detached, and then the tap does nothing. The
        // detail screen receives only the item id, under the key data.
        fragment.activity?.let {
            it.startActivity(Intent(it, HomeFixedDetailActivity::class.java).putExtras("data" to data.id))
        }
    }

    private fun openAuctionDetail(
        fragment: HomeSubFragment,
        data: Auction,
        view: View
    ) {
        // Works like openFixedDetail but opens the auction detail screen.
        fragment.activity?.let {
            it.startActivity(Intent(it, HomeAuctionDetailActivity::class.java).putExtras("data" to data.id))
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.loadData(true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadData(false)
    }

    override fun initData() {
        // If arguments exist but have no data key, getInt returns 0 and that value is passed as
        // the search type. With no arguments the call is skipped.
        arguments?.getInt("data")?.let {
            viewModel.setSearchType(it)
        }
    }

    override fun afterInit() {
        // Starts the first load, since the category observer does not fire until a category is
        // chosen.
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }

}
