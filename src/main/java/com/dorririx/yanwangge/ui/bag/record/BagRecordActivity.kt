/*
 * Shows the user's lucky-bag records as a paged list with pull-to-refresh and load-more. Both
 * gestures call viewModel.loadData, which requests the first page or the next one. Each state the
 * view model emits is pushed into the adapter as a whole new list and handed to the refresh
 * layout. Tapping a row opens a detail screen chosen by the record's status. afterInit starts the
 * first load by triggering a refresh once the views and observers are set up.
 */
package com.dorririx.yanwangge.ui.bag.record

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.BagRecord
import com.dorririx.yanwangge.databinding.ActivityBagRecordBinding
import com.dorririx.yanwangge.databinding.ItemBagRecordBinding
import com.dorririx.yanwangge.ui.bag.detail.not.over.BagDetailNotOverActivity
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverActivity
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.putExtras
import app.util.setFinishOnClick
import ext.applyPageState
import helper.ResourceHelper

class BagRecordActivity : BaseActivity<BagRecordActivityViewModel, ActivityBagRecordBinding>() {


    /**
     * One binder adapter holds plain BagRecord items, and each item is bound by the
     * QuickViewBindingItemBinder registered in initView.
     */
    private val adapter = BaseBinderAdapter()

    override fun getStatusBarColor() = R.color.white

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        val recyclerView = binding.recyclerLl.recyclerView
        recyclerView.adapter = adapter
        // Item animations are switched off, so rows update in place when setDiffNewData swaps the
        // list.
        recyclerView.itemAnimator = null
        adapter.addItemBinder(BagRecord::class.java,
            object : QuickViewBindingItemBinder<BagRecord, ItemBagRecordBinding>() {
                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: BinderVBHolder<ItemBagRecordBinding>,
                    data: BagRecord
                ) {
                    holder.viewBinding.timeTv.text =
                        TimeUtils.formatTimeMillis(data.lotteryTime, TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_LINE)
                    // The first entry of the comma-separated cover list is shown
                    holder.viewBinding.coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                        // The corner radius is 3dp, converted to pixels before it is passed to the
                        // transformation.
                        transformations(RoundedCornersTransformation(3f.dp2px().toFloat()))
                    }
                    holder.viewBinding.nameTv.text = data.luckBagName
                    holder.viewBinding.lovingValueTv.text = "消耗爱心值：${data.loveValue.formatDecimal()}"
                    holder.viewBinding.joinNumTv.text = "参与人数：${data.joinNum}人"
                    // Only statuses 1, 2 and 3 are handled. A recycled row with any other status
                    // keeps the icon, text and click handler from its earlier binding.
                    when (data.status) {
                        1 -> {//未开奖
                            // Open records use the gray triangle, as status 3 does, and only
                            // status 2 uses the red one.
                            holder.viewBinding.statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_gray))
                            holder.viewBinding.statusTv.text = "未开奖"
                            holder.viewBinding.root.clickNoRepeat {
                                // An open record passes its groupId under "groupId", and the finished
                                // detail screen takes the groupId under "data".
                                startActivity(Intent(this@BagRecordActivity, BagDetailNotOverActivity::class.java)
                                    .putExtras("groupId" to data.groupId))
                            }
                        }
                        // Status 2 ("成功") and status 3 ("流拍") both open the finished detail screen
                        // with the same extra, and they differ only in icon and label.
                        2 -> {
                            holder.viewBinding.statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_red))
                            holder.viewBinding.statusTv.text = "成功"
                            holder.viewBinding.root.clickNoRepeat {
                                startActivity(Intent(this@BagRecordActivity,BagDetailOverActivity::class.java).putExtras("data" to data.groupId) )
                            }
                        }
                        3 -> {
                            holder.viewBinding.statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_gray))
                            holder.viewBinding.statusTv.text = "流拍"
                            holder.viewBinding.root.clickNoRepeat {
                                startActivity(Intent(this@BagRecordActivity,BagDetailOverActivity::class.java).putExtras("data" to data.groupId) )
                            }
                        }
                    }

                }

                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemBagRecordBinding {
                    // The view is inflated into the parent with attachToParent false, so the
                    // RecyclerView itself adds the view.
                    return ItemBagRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            })

        // A refresh asks for page 1 and replaces the list. Load-more asks for the stored next page
        // and appends to the list.
        binding.recyclerLl.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshListener {
                viewModel.loadData(true)
            }
            setOnLoadMoreListener {
                viewModel.loadData(false)
            }
        }
    }

    override fun createObserver() {

        // A null state is skipped, so the list and refresh layout keep what they last showed.
        observeLiveData(viewModel.getRecordState()){
            if (it!=null){
                // The list is copied into a MutableList<Any>, the type the binder adapter takes,
                // and is diffed against the current items. A state with a null list passes null.
                adapter.setDiffNewData(it.list?.toMutableList<Any>())
                binding.recyclerLl.refreshLayout.applyPageState(it)
            }
        }
    }

    override fun afterInit() {
        // This triggers the refresh listener, which runs loadData(true) for the first page.
        binding.recyclerLl.refreshLayout.autoRefresh()
    }
}
