package com.dorririx.yanwangge.ui.bag.mine.winning

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import a4.BinderAdapter
import b5.ResourceHelper
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.BagWinningMy
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemBagMineBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverActivity
import r7.BaseFragment
import s7.applyPageState
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.putExtras

class BagMineWinningFragment : BaseFragment<BagMineWinningFragmentViewModel, FragmentListBinding>() {

    private val adapter = BinderAdapter()

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerLl.recyclerView.adapter = adapter
        // Animations are off because every emission replaces the whole list through setList.
        binding.recyclerLl.recyclerView.itemAnimator = null

        adapter.addItemBinder(BagWinningMy::class.java,
            object : QuickViewBindingItemBinder<BagWinningMy, ItemBagMineBinding>() {
                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemBagMineBinding {
                    return ItemBagMineBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                }

                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: BinderVBHolder<ItemBagMineBinding>,
                    data: BagWinningMy
                ) {
                    holder.viewBinding.run {
                        timeTv.setText(
                            TimeUtils.formatTimeMillis(
                                data.clickTime,
                                TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_WITH_MILSEC_LINE
                            )
                        )
                        // The cover field may hold several comma-separated URLs; only the first is shown
                        coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                            transformations(RoundedCornersTransformation(3f.dp2px()))
                        }
                        nameTv.setText(data.luckBagName)
                        lovingValueTv.setText("消耗爱心值：${data.loveValue.formatDecimal()}")
                        joinNumTv.setText("参与人数：${data.joinNum}人")
                        statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_red))
                        // The view model asks only for isWin = true records, so the badge and text
                        // are fixed to the winning state.
                        statusTv.setText("中奖")
                        root.clickNoRepeat {
                            startDetail(data)
                        }
                    }
                }

                private fun startDetail(data: BagWinningMy) {
                    // The detail screen receives only the record id, under the key "data".
                    activity?.startActivity(
                        Intent(
                            activity,
                            BagDetailOverActivity::class.java
                        ).putExtras("data" to data.id)
                    )

                }
            })
        binding.recyclerLl.refreshView.run {
            I(true)
            H(true)
            // This callback reloads from page 1; the next one requests the page after the last
            // loaded one.
            M { viewModel.loadData(true) }
            K {
                viewModel.loadData(false)
            }
        }
        // Shown when the list given to setList is empty, such as after a refresh that returns no
        // records.
        adapter.emptyView = ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无中奖数据"
        }.root
    }

    override fun createObserver() {
        observeLiveData(viewModel.results) {
            it?.apply {
                // The view model always emits the full accumulated list, so replacing it rather
                // than adding to it avoids duplicate rows.
                adapter.setList(it.list)
                binding.recyclerLl.refreshView.applyPageState(it)
            }
        }
    }

    override fun stopRefresh() {
        binding.recyclerLl.refreshView.p()
    }
}
