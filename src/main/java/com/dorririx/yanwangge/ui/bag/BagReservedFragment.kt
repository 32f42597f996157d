/*
 * Shows the user's reserved bags as a paged list, fed by the shared view model, and draws each row
 * according to its status code. createObserver pushes the whole joined list into the adapter,
 * rebinds only the indexes reported in joinedIndexes, and reloads the first page on each countdown
 * tick. initView registers the row binder, load-more and an empty view. Reloads run from loadData,
 * from onResume when the fragment is visible, and when a detail screen opened through
 * resultLauncher returns RESULT_OK. All of these reloads require a logged-in user.
 */
package com.dorririx.yanwangge.ui.bag

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.lxj.xpopup.XPopup
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.BagJoined
import com.dorririx.yanwangge.databinding.FragmentListBinding
import com.dorririx.yanwangge.databinding.ItemBagNoneBinding
import com.dorririx.yanwangge.databinding.ItemBagReservedBinding
import com.dorririx.yanwangge.ui.bag.detail.not.over.BagDetailNotOverActivity
import com.dorririx.yanwangge.ui.bag.detail.over.BagDetailOverActivity
import com.dorririx.yanwangge.ui.dialog.DialogTips
import ext.applyPageState
import helper.ResourceHelper
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimal
import app.util.putExtras
import app.util.setGone
import app.util.setVisible

class BagReservedFragment : BaseFragment<BagFragmentViewModel, FragmentListBinding>(true) {

    /**
     * Multi-type adapter keyed by item class. Only a BagJoined binder is registered on it, in
     * initView.
     */
    private val adapter = BaseBinderAdapter()

    override fun createObserver() {
        // Null states are skipped. setList replaces the whole list before the page state is
        // applied to the refresh layout.
        observeLiveData(viewModel.joinedLiveData) { state ->
            state?.let {
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(state)
            }
        }

        // Partial update path: each reported position is rebound on its own, so a countdown change
        // does not reset the whole list.
        observeLiveData(viewModel.joinedIndexes) { indexes ->
            indexes?.forEach {
                adapter.notifyItemChanged(it)
            }
        }
        // Collection pauses while the fragment is below STARTED. Each emission calls
        // loadDataReserved(true), the same call used for the initial load, while load-more passes
        // false.
        lifecycleScope.launchWhenStarted {
            viewModel.countDownFlow.collect {
                viewModel.loadDataReserved(true)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerBinding.recyclerView.also {
            it.adapter = adapter
            // With no item animator, the frequent notifyItemChanged calls rebind rows without a
            // change animation.
            it.itemAnimator = null
        }
        adapter.addItemBinder(
            BagJoined::class.java,
            object : QuickViewBindingItemBinder<BagJoined, ItemBagReservedBinding>() {
                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemBagReservedBinding {
                    // The view is inflated against the parent for layout params but not attached,
                    // because RecyclerView attaches it itself.
                    return ItemBagReservedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: BinderVBHolder<ItemBagReservedBinding>,
                    data: BagJoined
                ) {
                    // coverUrl may hold several comma-separated URLs, and only the first is shown.
                    // For example, "a.jpg,b.jpg" loads "a.jpg". A null coverUrl passes null to
                    // load.
                    holder.viewBinding.coverIv.load(
                        data.coverUrl?.split(",")?.firstOrNull()
                    ) {
                        // A 3 dp corner radius is converted to pixels before rounding the cover.
                        transformations(RoundedCornersTransformation(3f.dp2px().toFloat()))
                    }
                    holder.viewBinding.nameTv.text = data.name
                    holder.viewBinding.lovingValueTv.text =
                        "消耗爱心值：${data.loveValue.formatDecimal()}"
                    // status: 1 reserving, 2 group formed, 3 started, 4 ended
                    when (data.status) {
                        // Status values outside 1–4 match no branch, so a recycled row keeps the
                        // texts and visibility from its previous binding. For status 1, joinNum 3
                        // and groupNum 10 give "预约人数3   共10人", and the lottery time replaces the
                        // rush button.
                        1 -> {
                            holder.viewBinding.joinNumTv.text =
                                "预约人数${data.joinNum}   共${data.groupNum}人"
                            holder.viewBinding.statusIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.triangle_blue));
                            holder.viewBinding.statusTv.text = "预约中"
                            holder.viewBinding.rushTv.setGone()
                            holder.viewBinding.timeTv.setVisible()
                            holder.viewBinding.timeTv.text =
                                "秒抢时间：${TimeUtils.formatDefaultDateTimeMillis(data.lotteryTime)}"
                            // The detail screen is opened through resultLauncher, so a RESULT_OK
                            // return reloads both lists.
                            holder.viewBinding.root.clickNoRepeat {
                                activity?.apply {
                                    resultLauncher
                                        .launch(
                                            Intent(this, BagDetailNotOverActivity::class.java).putExtras(
                                                "groupId" to data.groupId
                                            )
                                        )
                                }
                            }
                        }

                        // Status 2 shows a countdown in place of the scheduled time.
                        2 -> {
                            holder.viewBinding.joinNumTv.text = "已约满${data.joinNum}人"
                            holder.viewBinding.statusIv.setImageDrawable(
                                ResourceHelper.getDrawable(
                                    R.mipmap.triangle_yellow
                                )
                            );
                            holder.viewBinding.statusTv.text = "已成团"

                            holder.viewBinding.rushTv.setGone()
                            holder.viewBinding.timeTv.setGone()
                            // Rows are recycled, so the rush click bound for status 3 is cleared
                            // before this row reuses the same view for the countdown.
                            holder.viewBinding.rushTv.setOnClickListener(null)
                            holder.viewBinding.rushTv.setVisible()
                            // countDown above 60 is formatted as hours, minutes and seconds. For
                            // 60 or less it is shown as plain seconds, so 45 gives "倒计时 45秒" and
                            // 60 gives "倒计时 60秒".
                            if (data.countDown > 60) {
                                holder.viewBinding.rushTv.text =
                                    "倒计时  " + TimeUtils.formatHourMinuteSecond(data.countDown)
                            } else {
                                holder.viewBinding.rushTv.text = "倒计时 ${data.countDown}秒"
                            }
                            holder.viewBinding.root.clickNoRepeat {
                                activity?.apply {
                                    resultLauncher.launch(
                                        Intent(this, BagDetailNotOverActivity::class.java).putExtras(
                                            "groupId" to data.groupId
                                        )
                                    )
                                }
                            }
                        }

                        // Status 3 hides the time and turns rushTv into an active button. The row
                        // itself still opens the not-over detail screen.
                        3 -> {
                            holder.viewBinding.joinNumTv.text = "已约满${data.joinNum}人"
                            holder.viewBinding.statusIv.setImageDrawable(
                                ResourceHelper.getDrawable(
                                    R.mipmap.triangle_red
                                )
                            );
                            holder.viewBinding.statusTv.text = "已开始"
                            holder.viewBinding.timeTv.setGone()
                            holder.viewBinding.root.clickNoRepeat {
                                activity?.apply {
                                    resultLauncher.launch(
                                        Intent(this, BagDetailNotOverActivity::class.java).putExtras(
                                            "groupId" to data.groupId
                                        )
                                    )
                                }
                            }
                            holder.viewBinding.rushTv.setVisible()
                            holder.viewBinding.rushTv.text = "立即秒抢"
                            // The win or lose dialog appears only when rush hands back a
                            // non-null result. Its text depends on winning.
                            holder.viewBinding.rushTv.clickNoRepeat {
                                // rush receives the row's data and two callbacks. Only the first
                                // callback builds a dialog, with a fixed title and button text and
                                // no shadow background behind it, shown on hostActivity.
                                viewModel.rush(data, {
                                    it?.let {
                                        XPopup.Builder(hostActivity)
                                            .hasShadowBg(false)
                                            .asCustom(
                                                DialogTips(
                                                    hostActivity,
                                                    "温馨提示",
                                                    if (it.winning) "恭喜您已中奖" else "很遗憾您未中奖",
                                                    "我知道了"
                                                )
                                            ).show()
                                    }
                                }, {

                                })
                            }
                        }

                        // Status 4 opens the finished-detail screen with a plain startActivity
                        // under the key "data", so its return triggers no reload here.
                        4 -> {
                            holder.viewBinding.joinNumTv.text = "已约满${data.joinNum}人"
                            holder.viewBinding.statusIv.setImageDrawable(
                                ResourceHelper.getDrawable(
                                    R.mipmap.triangle_gray
                                )
                            );
                            holder.viewBinding.statusTv.text = "已结束"
                            holder.viewBinding.rushTv.setGone()
                            holder.viewBinding.timeTv.setGone()
                            holder.viewBinding.root.clickNoRepeat {
                                activity?.apply {
                                    startActivity(
                                        Intent(this, BagDetailOverActivity::class.java).putExtras(
                                            "data" to data.groupId
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

            }
        )

        // Load-more is enabled here, and each pull requests the next page through the listener
        // below.
        binding.recyclerBinding.refreshLayout.also {
            it.setEnableLoadMore(true)
            it.setOnLoadMoreListener {
                // A request is made only for a logged-in user. Otherwise finishLoadMore() is called
                // on the refresh layout instead.
                if (appViewModel.isLoggedIn()) {
                    viewModel.loadDataReserved(false)
                } else {
                    binding.recyclerBinding.refreshLayout.finishLoadMore()
                }
            }
        }
        // Inflated without a parent and handed to the adapter, which shows it when the list is
        // empty. Its button only calls setSelectIndex(1) on the view model.
        val emptyViewBinding = ItemBagNoneBinding.inflate(layoutInflater)
        emptyViewBinding.reservationTv.clickNoRepeat {
            viewModel.setSelectIndex(1)
        }
        adapter.setEmptyView(emptyViewBinding.root)
    }

    /**
     * Logged-out users get no request here, which leaves the list empty.
     */
    override fun loadData() {
        if (appViewModel.isLoggedIn()) {
            viewModel.loadDataReserved(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // isHidden skips the reload while the fragment is hidden by a show/hide transaction.
        // Visible fragments refresh the first page on every resume.
        if (!isHidden && appViewModel.isLoggedIn()) {
            viewModel.loadDataReserved(true)
        }
    }

    /**
     * Registered in a field initializer, which satisfies the rule that result launchers must be
     * registered before the fragment reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the detail screen refreshes the first page of both the
                // available list and the reserved list.
                viewModel.loadDataAvailable(true)
                viewModel.loadDataReserved(true)
            }
        }
}
