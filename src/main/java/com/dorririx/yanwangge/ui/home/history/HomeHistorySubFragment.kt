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
import l7.c_2

class HomeHistorySubFragment : BaseFragment<HomeHistorySubFragmentViewModel, FragmentListBinding>() {
    private val adapter = BaseBinderAdapter()
    /**
     * Scoped to the activity, so every sub-fragment and the activity share one instance; lazy
     * because requireActivity() only works once the fragment is attached.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(HomeHistoryActivityViewModel::class.java)
    }

    override fun readArguments() {
        arguments?.let {
            // The int under "data" picks the search type; with no arguments the view model keeps
            // its default of 1.
            viewModel.setSearchType(it.getInt("data"))
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerLl.run {
            recyclerView.run {
                adapter = this@HomeHistorySubFragment.adapter
                itemAnimator = null
            }

            adapter.addItemBinder(AuctionHistory::class.java, object : QuickViewBindingItemBinder<AuctionHistory, ItemHomeHistoryBinding>() {
                @SuppressLint("SetTextI18n")
                override fun convert(holder: BinderVBHolder<ItemHomeHistoryBinding>, data: AuctionHistory) {
                    holder.viewBinding.run {
                        //主图
                        coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                            transformations(RoundedCornersTransformation(3f.dp2px()))
                        }
                        nameTv.text = data.name
                        priceTv.text = "拍中价格：￥${data.price.formatDecimalPlaces(2)}"
                        timeTv.text = "拍中时间：${TimeUtils.formatDefaultDateTimeMillis(data.createTime)}"
                        // The type label is shown only for auctionType 2.
                        typeTv.setVisibleIf(data.auctionType == 2)
                        holder.viewBinding.root.clickNoRepeat {
                            activity?.let {
                                // Only auctionType 1 opens the auction detail; every other value
                                // opens the fixed detail. Both receive the item id under "data".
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

            refreshView.run {
                I(true)
                H(true)
                M { viewModel.loadData(true) }
                K { viewModel.loadData(false) }
                L(object : c_2() {
                    override fun q(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                        // true for every state except RefreshState.None.
                        val enabled = newState != RefreshState.None
                        parentViewModel.setSelectionEnabled(enabled)
                    }
                })
            }
        }
    }

    override fun isRefreshable(): Boolean {
        return false
    }

    override fun createObserver() {
        observeLiveData(parentViewModel.selectedCategoryId) {
            // The category is stored before the next call so any load that follows queries the new
            // category.
            viewModel.setCategoryId(it)
            binding.recyclerLl.refreshView.p()
        }
        // A null page state is ignored, leaving the adapter and page state unchanged.
        observeLiveData(viewModel.getListLiveData()) { it?.let {
            adapter.Z(it.list)
            binding.recyclerLl.refreshView.applyPageState(it)
        } }
    }

    override fun hideLoading() {
        binding.recyclerLl.refreshView.p()
    }
}
