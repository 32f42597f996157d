package com.dorririx.yanwangge.ui.mine.entrust.order

import a4.e_2
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import b2.h_2
import coil.ImageLoader
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.data.reponse.EntrustOrder
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.databinding.ItemMineEntrustOrderSubBinding
import com.dorririx.yanwangge.ui.mine.entrust.order.detail.MineEntrustOrderDetailActivity
import e2.b_2
import r7.BaseFragment
import s7.bindRefresh
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.putExtras

class MineEntrustOrderSubFragment : BaseFragment<MineEntrustOrderSubFragmentViewModel, FragmentListBinding>() {

    /**
     * Loading is started from lazyLoad instead, once the tab's order type is known.
     */
    override fun isAutoLoad(): Boolean {
        return false
    }

    private val adapter = e_2()

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerLl.recyclerView.adapter = adapter
        // With no item animator, rows don't animate when the whole list is replaced.
        binding.recyclerLl.recyclerView.itemAnimator = null
        binding.recyclerLl.refreshView.I(true)
        binding.recyclerLl.refreshView.H(true)

        // Pull-to-refresh reloads from the first page, and load-more appends the next page.
        binding.recyclerLl.refreshView.M {
            viewModel.loadData(true)
        }
        binding.recyclerLl.refreshView.K {
            viewModel.loadData(false)
        }
        adapter.k0(EntrustOrder::class.java, object : QuickViewBindingItemBinder<EntrustOrder, ItemMineEntrustOrderSubBinding>() {
            @SuppressLint("SetTextI18n")
            override fun a(
                holder: BinderVBHolder<ItemMineEntrustOrderSubBinding>,
                data: EntrustOrder
            ) {
                holder.viewBinding.timeTv.text = TimeUtils.formatTimeMillis(data.createTime, TimeUtils.TimeFormat.SHORT_DATE_PATTERN_LINE)
                // Statuses outside 2 to 6 set neither text nor color, so statusTv keeps whatever
                // it currently holds.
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
                // coverUrl may list several URLs separated by commas, and only the first is shown:
                // "a.jpg,b.jpg" gives "a.jpg". A null coverUrl gives a null URL.
                val coverUrl = data.coverUrl?.split(",")?.firstOrNull()
                val imageLoader: ImageLoader = r1.a_2.a(coverIv.context)
                val request = h_2.a_2(coverIv.context).b(coverUrl).l(coverIv)
                // The 3 dp corner radius is converted to pixels for the current screen density.
                request.o(b_2(dp2px(3f)))
                imageLoader.enqueue(request.a())
                holder.viewBinding.nameTv.text = data.name
                holder.viewBinding.originalPriceTv.text = "参考价：￥${data.originPrice}"
                holder.viewBinding.clapPriceTv.text = "起拍价：￥${data.clapPrice.formatDecimalPlaces(2)}"
                holder.viewBinding.root.clickNoRepeat {
                    // The fragment may already be detached when the click arrives, so nothing
                    // starts without a host activity.
                    activity?.let { host ->
                        host.startActivity(Intent(host, MineEntrustOrderDetailActivity::class.java).putExtras("data" to data.id))
                    }
                }
            }

            override fun q(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemMineEntrustOrderSubBinding {
                val inflate = ItemMineEntrustOrderSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return inflate
            }

        }, null)

        val emptyBinding = ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无订单数据"
        }
        adapter.X(emptyBinding.root)
    }

    override fun lazyLoad() {
        arguments?.apply {
            // Bundle.getInt returns 0 when the key is absent. With no arguments at all, the order
            // type is never set.
            val type = getInt("data")
            viewModel.setOrderType(type)
        }
        // Runs after the order type is set, so the first request already uses this tab's type.
        binding.recyclerLl.refreshView.p()
    }

    override fun createObserver() {
        observe(viewModel.getEntrustOrders()){
            // A null state is ignored, leaving the list and the refresh view as they are.
            if (it != null) {
                adapter.Z(it.list)
                binding.recyclerLl.refreshView.bindRefresh(it)
            }
        }
    }
}
