/*
 * Shows the user's lucky bag draw records as a paged list with pull-to-refresh. A refresh calls
 * the view model's loadData with true and load-more calls it with false. Each result the view
 * model posts replaces the adapter's list and sets the refresh layout's paging state. The first
 * load comes from an automatic refresh started in loadData. Tapping a row opens the finished-bag
 * detail screen for that row's group.
 */
package com.dorririx.yanwangge.ui.bag.mine.record

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseFragment
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.data.reponse.BagWinningMy
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemBagMineBinding
import com.dorririx.yanwangge.databinding.ItemEmptyBinding
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverActivity
import ext.applyPageState
import helper.ResourceHelper
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.putExtras

class BagMineRecordFragment : BaseFragment<BagMineRecordFragmentViewModel, FragmentListBinding>() {

    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.run {
            adapter = this@BagMineRecordFragment.adapter
            // With no item animator, rows rebound after setList change without animation.
            itemAnimator = null
        }
        // BagWinningMy rows are drawn with ItemBagMineBinding, and the trailing null registers no
        // diff callback for this type.
        adapter.addItemBinder(BagWinningMy::class.java, object : QuickViewBindingItemBinder<BagWinningMy, ItemBagMineBinding>() {

            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: QuickViewBindingItemBinder.BinderVBHolder<ItemBagMineBinding>,
                data: BagWinningMy
            ) {
                holder.viewBinding.timeTv.text = TimeUtils.formatTimeMillis(
                    data.clickTime, TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_WITH_MILSEC_LINE
                )
                val coverIv = holder.viewBinding.coverIv
                // the first of the comma separated cover urls, loaded with rounded corners
                val cover = data.coverUrl?.split(",")?.firstOrNull()
                // For example, a coverUrl of "a.jpg,b.jpg" gives "a.jpg". A null coverUrl gives a
                // null cover, which is still passed to the request.
                val imageLoader: ImageLoader = Coil.imageLoader(coverIv.context)
                val request = ImageRequest.Builder(coverIv.context).data(cover).target(coverIv)
                // The corner radius is 3.0f run through dp2px, and its result is turned back into
                // the Float the transformation takes.
                request.transformations(RoundedCornersTransformation(3.0f.dp2px().toFloat()))
                imageLoader.enqueue(request.build())
                holder.viewBinding.nameTv.text = data.luckBagName
                holder.viewBinding.lovingValueTv.text = "消耗爱心值：${data.loveValue.formatDecimal()}"
                holder.viewBinding.joinNumTv.text = "参与人数：${data.joinNum}人"

                // Statuses 1 and 3 share the gray triangle and differ only in text. A status
                // outside 1 to 3 matches no branch, so statusIv and statusTv keep whatever the row
                // was last bound with.
                when (data.status) {
                    // 1未参与
                    1 -> {
                        holder.viewBinding.statusIv.setImageDrawable(
                            ResourceHelper.getDrawable(com.dorririx.yanwangge.R.mipmap.triangle_gray)
                        )
                        holder.viewBinding.statusTv.text = "未参与"
                    }
                    // 2中奖
                    2 -> {
                        holder.viewBinding.statusIv.setImageDrawable(
                            ResourceHelper.getDrawable(com.dorririx.yanwangge.R.mipmap.triangle_red)
                        )
                        holder.viewBinding.statusTv.text = "中奖"
                    }
                    // 3未中奖
                    3 -> {
                        holder.viewBinding.statusIv.setImageDrawable(
                            ResourceHelper.getDrawable(com.dorririx.yanwangge.R.mipmap.triangle_gray)
                        )
                        holder.viewBinding.statusTv.text = "未中奖"
                    }
                }

                // The listener is set again on every bind, so a recycled row opens the group it
                // currently shows. The group id goes under the key "data". Nothing starts if the
                // fragment is no longer attached to an activity.
                holder.viewBinding.root.clickNoRepeat {
                    this@BagMineRecordFragment.activity?.let { activity ->
                        activity.startActivity(
                            Intent(activity, BagDetailOverActivity::class.java).putExtras("data" to data.groupId)
                        )
                    }
                }
            }

            // Inflates with the parent's context and with attachToParent false, because
            // RecyclerView adds the item view itself.
            override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemBagMineBinding =
                ItemBagMineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }, null)

        binding.recyclerBinding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Both gestures call the same loadData, and only the Boolean argument differs between
            // them.
            setOnRefreshListener {
                viewModel.loadData(true)
            }
            setOnLoadMoreListener {
                viewModel.loadData(false)
            }
        }

        // The adapter shows this view in place of rows whenever the list set on it is empty.
        adapter.setEmptyView(ItemEmptyBinding.inflate(layoutInflater).apply {
            contentTv.text = "暂无抽奖数据"
        }.root)
    }

    override fun createObserver() {
        observeLiveData(viewModel.results) {
            // A null result is ignored, so the current rows and paging state stay as they are.
            if (it != null) {
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
            }
        }
    }

    override fun loadData() {
        // Fires the refresh listener set in initView, so the first page arrives through the same
        // path as a pull-to-refresh.
        binding.recyclerBinding.refreshLayout.autoRefresh()
    }
}
