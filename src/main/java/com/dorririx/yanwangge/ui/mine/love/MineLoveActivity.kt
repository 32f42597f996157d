/*
 * Lists the user's love-value records page by page in a pull-to-refresh list and shows the current
 * love value from the user profile. Refresh and load-more gestures call the view model's loadData,
 * whose PageState carries the whole list loaded so far. The observer puts that list into the
 * adapter and lets applyPageState update the refresh view. initData starts the first load through
 * autoRefresh.
 */
package com.dorririx.yanwangge.ui.mine.love

import decoration.SpaceItemDecoration
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Love
import com.dorririx.yanwangge.databinding.ActivityMineLoveBinding
import com.dorririx.yanwangge.databinding.ItemMineLoveBinding
import ext.applyPageState
import app.util.dp2px
import app.util.formatDecimal
import app.util.setFinishOnClick

class MineLoveActivity : BaseActivity<MineLoveActivityViewModel, ActivityMineLoveBinding>() {

    private val adapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.recyclerView.run {
            adapter = this@MineLoveActivity.adapter
            // Without an item animator, replacing the whole list on each page runs no item
            // animations.
            itemAnimator = null
            addItemDecoration(
                SpaceItemDecoration(0, 1f.dp2px())
            )
        }.let {
            // LoveItemBinder must be registered for Love before any Love list reaches setList.
            adapter.addItemBinder(Love::class.java, LoveItemBinder(), null)
        }

        binding.refreshView.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                viewModel.loadData(true)
            }
            setOnLoadMoreListener {
                viewModel.loadData(false)
            }
        }
    }

    override fun createObserver() {
        observe(viewModel.listLiveData) { state ->
            if (state != null) {
                // state.list already holds every loaded page, so the whole list is set rather than
                // appended.
                adapter.setList(state.list)
                binding.refreshView.applyPageState(state)
            }
        }
    }

    override fun initData() {
        // Triggers the refresh listener set in initView, which loads page 1.
        binding.refreshView.autoRefresh()
        observe(appViewModel.user) { user ->
            if (user != null) {
                binding.loveTv.text = user.loveValue.formatDecimal()
            }
        }

    }

    /**
     * Binds one Love record: description, amount, creation time as month, day and hour:minute, and
     * the balance remaining after it; amounts go through formatDecimal.
     */
    class LoveItemBinder : QuickViewBindingItemBinder<Love, ItemMineLoveBinding>() {
        @SuppressLint("SetTextI18n")
        override fun convert(
            holder: BinderVBHolder<ItemMineLoveBinding>, data: Love
        ) {
            holder.viewBinding.descriptionTv.text = data.description
            holder.viewBinding.numTv.text = data.num.formatDecimal()
            holder.viewBinding.createTimeTv.text =
                TimeUtils.formatWithPattern(data.createTime, "MM月dd日 HH:mm")

            holder.viewBinding.surplusValueTv.text = "余额 ${data.surplusValue.formatDecimal()}"

        }


        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemMineLoveBinding {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            return ItemMineLoveBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

}
