/*
 * Shows the signed-in user's available bags in a paged list. Rows open a detail page, and the
 * lists reload when that page returns RESULT_OK. The view model publishes the full list through
 * joinLiveData and the changed row positions through joinIndexes. Loading is skipped, and
 * load-more is ended at once, when no user is logged in.
 */
package com.dorririx.yanwangge.ui.bag

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.data.reponse.BagJoin
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemBagAvailabkeBinding
import com.dorririx.yanwangge.ui.bag.detail.not.over.BagDetailNotOverActivity
import ext.applyPageState
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.putExtras

class BagAvailableFragment : BaseFragment<BagFragmentViewModel, FragmentListBinding>(true) {

    /**
     * Holds BagJoin rows only, through the single binder registered in initView.
     */
    val adapter = BaseBinderAdapter()

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. RESULT_OK refreshes both the available list and the
     * reserved list.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadDataAvailable(true)
            viewModel.loadDataReserved(true)
        }
    }

    override fun createObserver() {
        with(viewModel) {
            observeLiveData(viewModel.joinLiveData) {
                it?.let {
                    // Replaces the whole list, then passes the same result to applyPageState so
                    // the refresh layout can update.
                    adapter.setList(it.list)
                    binding.recyclerBinding.refreshLayout.applyPageState(it)
                }
            }
            observeLiveData(viewModel.joinIndexes) {
                it?.let {
                    // Each position is rebound separately, so convert runs again for that row only
                    // and redraws its text, such as the countdown.
                    it.forEach {
                        adapter.notifyItemChanged(it)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.adapter = adapter
        // With no animator, the frequent per-row notifyItemChanged calls rebind rows without a
        // change animation.
        binding.recyclerBinding.recyclerView.itemAnimator = null
        adapter.addItemBinder(BagJoin::class.java, object :
            QuickViewBindingItemBinder<BagJoin, ItemBagAvailabkeBinding>() {

            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemBagAvailabkeBinding {
                return ItemBagAvailabkeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: BinderVBHolder<ItemBagAvailabkeBinding>, data: BagJoin) {
                // coverUrl may hold several URLs joined by commas, and only the first is shown.
                // For example, "a.jpg,b.jpg" loads "a.jpg". A null coverUrl passes null to load.
                holder.viewBinding.coverIv.load(data.coverUrl?.split(",")?.firstOrNull()) {
                    // A radius of 3 dp is converted to pixels for the rounded corners.
                    transformations(RoundedCornersTransformation(3f.dp2px.toFloat()))
                }
                holder.viewBinding.nameTv.text = data.name
                holder.viewBinding.lovingValueTv.text = "消耗爱心值：${data.loveValue.formatDecimal()}"
                holder.viewBinding.groupNumTv.text =
                    "已预约${data.joinNum}人 满${data.groupNum}人开抢"
                holder.viewBinding.countdownTv.text =
                    "倒计时  ${TimeUtils.formatHourMinuteSecond(data.countDown)}"
                // Launching through resultLauncher, not startActivity, is what lets a RESULT_OK
                // from the detail page trigger the reload.
                holder.viewBinding.root.clickNoRepeat {
                    // A null activity, for example when the fragment is detached, means the tap
                    // does nothing.
                    activity?.let { activity ->
                        resultLauncher.launch(
                            Intent(activity, BagDetailNotOverActivity::class.java).putExtras(
                                "id" to data.id
                            )
                        )
                    }
                }
            }
        })
        binding.recyclerBinding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                // When no user is logged in, finishLoadMore ends the load-more indicator instead
                // of leaving it spinning.
                if (appViewModel.isLoggedIn())
                    viewModel.loadDataAvailable(false)
                else
                    finishLoadMore()

            }
        }
    }

    override fun loadData() {
        if (appViewModel.isLoggedIn())
            // true is passed here and after RESULT_OK, and false only from load-more.
            viewModel.loadDataAvailable(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only while BaseFragment's isFirstLoad is still set and a user is
        // logged in.
        if (isFirstLoad && appViewModel.isLoggedIn()) {
            viewModel.loadDataAvailable(true)
        }
    }
}
