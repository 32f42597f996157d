/*
 * Shows a paged list of Entrust items that the user can pull to refresh and scroll to load more.
 * Refresh passes true to viewModel.loadData and load-more passes false. Each new entrustState
 * replaces the whole adapter list and updates the refresh layout. Tapping an item's entrust button
 * first checks certification and a bank card number, then opens the protocol screen through
 * launcher. When that screen returns RESULT_OK with a positive "data" id, handleResult asks the
 * view model to remove that entrust.
 */
package com.dorririx.yanwangge.ui.home.online.entrust

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Entrust
import com.dorririx.yanwangge.databinding.ActivityHomeOnlineEntrustBinding
import com.dorririx.yanwangge.databinding.ItemHomeOnlineEntrustBinding
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.home.online.entrust.protocol.HomeOnlineEntrustProtocolActivity
import com.dorririx.yanwangge.ui.settings.information.SettingsInformationActivity
import popup.XPopupConfig
import ext.applyPageState
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setFinishOnClick

class HomeOnlineEntrustActivity :
    BaseActivity<HomeOnlineEntrustActivityViewModel, ActivityHomeOnlineEntrustBinding>() {

    /**
     * Picks the binder for each item by its class, and Entrust is the only class registered here.
     */
    private val adapter = BaseBinderAdapter()

    /**
     * Created as a field initializer, because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(result)
        }

    /**
     * Only RESULT_OK with a "data" extra above 0 removes anything. A missing extra reads as the
     * default 0L, so nothing is removed.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultIntent = result.data
            if (resultIntent != null) {
                val entrustId = resultIntent.getLongExtra("data", 0L)
                if (entrustId > 0L) {
                    viewModel.removeEntrust(entrustId)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            backIv.setFinishOnClick()

            val recycler = this.recycler.recyclerView
            recycler.adapter = adapter
            // No item animations run when setList swaps in a new list.
            recycler.itemAnimator = null

            val refreshView = this.recycler.refreshLayout
            refreshView.setEnableRefresh(true)
            refreshView.setEnableLoadMore(true)
            // The refreshLayout argument goes unused. Finishing the refresh or load-more is left
            // to applyPageState in createObserver.
            refreshView.setOnRefreshListener { refreshLayout ->
                onRefresh(refreshLayout)
            }
            refreshView.setOnLoadMoreListener { refreshLayout ->
                onLoadMore(refreshLayout)
            }

            adapter.addItemBinder(Entrust::class.java,
                object : QuickViewBindingItemBinder<Entrust, ItemHomeOnlineEntrustBinding>() {
                    @SuppressLint("SetTextI18n")
                    override fun convert(
                        holder: BinderVBHolder<ItemHomeOnlineEntrustBinding>,
                        data: Entrust
                    ) {
                        holder.viewBinding.apply {
                            coverIv.run {
                                val imageLoader = Coil.imageLoader(context)
                                val request = ImageRequest.Builder(context)
                                    .data(data.coverUrl?.split(",")?.firstOrNull())
                                    .target(this)
                                request.transformations(
                                    RoundedCornersTransformation(dp2px(3f).toFloat())
                                )
                                imageLoader.enqueue(request.build())
                            }
                            nameTv.text = data.orderName
                            clapPriceTv.text =
                                ("￥${data.clapPrice.formatDecimalPlaces(2)}")
                            markupTv.text =
                                ("￥${data.markUpPrice.formatDecimalPlaces(2)}")
                            // auctionCycle is treated as minutes. Only values above 1440 (one day)
                            // get a day field. For example, 1500 gives 1500/1440=1 day, 60/60=1
                            // hour and 0 minutes, shown as "01天01时00分". Exactly 1440 falls to the
                            // else branch as "24时00分", and 90 gives "01时30分".
                            auctionCycleTv.text =
                                if (data.auctionCycle > 24L * 60L) String.format(
                                    "%02d天%02d时%02d分",
                                    data.auctionCycle / (24L * 60L),
                                    data.auctionCycle % (24L * 60L) / 60L,
                                    data.auctionCycle % 60L,
                                ) else String.format(
                                    "%02d时%02d分",
                                    data.auctionCycle / 60L,
                                    data.auctionCycle % 60L
                                )
                            entrustTv.clickNoRepeat {
                                // The block runs only once withCertification allows it. If no user
                                // is loaded, the tap does nothing.
                                appViewModel.withCertification(activity) {
                                    appViewModel.user.value?.let { user ->
                                        if (user.bankNo.isNullOrBlank()) {
                                            val confirm = DialogConfirm(
                                                activity,
                                                title = "提示",
                                                content = "您未提交银行卡信息，无法提交委托。\n\n银行卡信息用于接收委托拍卖的所得费用。",
                                                cancel = "取消",
                                                confirm = "去填写",
                                                confirmCallback = {
                                                    startActivity(
                                                        Intent(
                                                            this@HomeOnlineEntrustActivity,
                                                            SettingsInformationActivity::class.java
                                                        ).putExtras()
                                                    )
                                                }
                                            )
                                            // The dialog is shown without a shadow and with
                                            // XPopup's auto dismiss turned off.
                                            XPopupConfig.Builder(activity)
                                                .setHasShadow(false)
                                                .setAutoDismiss(false)
                                                .applyTo(confirm)
                                                .show()
                                        } else {
                                            // Launching through launcher is what routes the
                                            // protocol screen's result back to handleResult.
                                            launcher.launch(
                                                Intent(
                                                    this@HomeOnlineEntrustActivity,
                                                    HomeOnlineEntrustProtocolActivity::class.java
                                                ).putExtras("data" to data)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onCreateViewBinding(
                        layoutInflater: LayoutInflater,
                        parent: ViewGroup, viewType: Int
                    ): ItemHomeOnlineEntrustBinding {
                        // attachToRoot is false because the RecyclerView adds the item view
                        // itself.
                        return ItemHomeOnlineEntrustBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    }
                }
            )
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadData(false)
    }

    override fun createObserver() {
        // A null state is skipped. Otherwise the list is replaced wholesale, so the view model's
        // list must already hold all pages loaded so far.
        observe(viewModel.entrustState) {
            it?.let { p ->
                adapter.setList(p.list)
                binding.recycler.refreshLayout.applyPageState(p)
            }
        }
    }

    override fun afterInit() {
        // autoRefresh fires the refresh listener, which calls loadData(true), so the first page
        // loads without the user pulling.
        binding.recycler.refreshLayout.autoRefresh()
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }
}
