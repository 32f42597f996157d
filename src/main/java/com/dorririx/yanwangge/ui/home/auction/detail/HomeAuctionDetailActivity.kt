/*
 * Shows one auction's detail page and lets the user place bids on it. afterInit reads a positive
 * auction id from the "data" extra and passes it to the view model, or finishes the page. Two
 * observers render the results: the detail LiveData fills static fields once and refreshes price,
 * bid count, bid list and status on every emission, while the countdown LiveData drives the day,
 * hour, minute and second labels. Both bid buttons refresh the user through appViewModel, then
 * open DialogBid, whose confirmed price is sent to viewModel.auctionJoin.
 */
package com.dorririx.yanwangge.ui.home.auction.detail

import com.chad.library.adapter.base.BaseBinderAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.clickNoRepeat
import app.util.formatDecimalPlaces
import app.util.gone
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.visible
import ext.setupBanner
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.BidRank
import com.dorririx.yanwangge.databinding.ActivityHomeAuctionDetailBinding
import com.dorririx.yanwangge.databinding.ItemHomeAuctionDetailBidBinding
import com.dorririx.yanwangge.databinding.ItemImageBinding
import com.dorririx.yanwangge.ui.dialog.DialogBid
import com.dorririx.yanwangge.ui.web.WebActivity
import helper.ResourceHelper
import helper.ToastUtils
import popup.XPopupConfig

/**
 * 拍卖 - 拍卖详情
 */
class HomeAuctionDetailActivity : BaseActivity<HomeAuctionDetailActivityViewModel, ActivityHomeAuctionDetailBinding>() {
    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Null emissions are skipped. Only the first non-null detail fills the banner, name,
        // prices, delay, source and intro images, so later emissions (for example after a bid) do
        // not reset the banner or the image list.
        observe(viewModel.getDetailLiveData()) { data ->
            if (data == null) return@observe
            if (!initialized) {
                initialized = true
                // coverUrl and introduceUrl are comma-separated lists, so "a.jpg,b.jpg" becomes
                // two banner pages; a null value passes null to the banner or adapter.
                binding.banner.refreshData(data.coverUrl?.split(","))
                binding.nameTv.text = data.name
                binding.clapPriceTv.text = "￥" + data.clapPrice.formatDecimalPlaces(2)
                binding.markUpTv.text = "￥" + data.markUpPrice.formatDecimalPlaces(2) + "-无限额"
                binding.delayTimeTv.text = "${data.delayTime}分钟"
                // A source code of 3 is labelled as an online commission, and any other value as
                // platform-collected.
                binding.sourceTv.text = if (data.source == 3) "线上委托" else "平台征集"
                imageAdapter.setList(data.introduceUrl?.split(","))
            }
            binding.maxBidPriceTv.text = "当前价：￥" + data.maxBidPrice.formatDecimalPlaces(2)
            binding.offerNumTv.text = data.offerNum.toString()
            // The bid list is replaced only when there is at least one offer; with zero offers the
            // section is hidden, and the old items stay in the adapter.
            if (data.offerNum > 0) {
                binding.bidListLl.visible()
                bidAdapter.setList(data.bidRanks)
            } else {
                binding.bidListLl.gone()
            }
            binding.timeTv.text = "${TimeUtils.formatTimeMillis(data.startTime, TimeUtils.TimeFormat.CUSTOMIZE_DATETIME_PATTERN_LINE)}至${TimeUtils.formatTimeMillis(data.endTime, TimeUtils.TimeFormat.CUSTOMIZE_DATETIME_PATTERN_LINE)}"
            // Status 1 changes only the label and leaves the timer and bid buttons as they already
            // are. Status 2 shows them, while 5 and every other value hide them with different
            // labels.
            when (data.status) {
                1 -> binding.statusTv.text = "未开始"
                2 -> {
                    binding.statusTv.text = "正在竞拍中…"
                    binding.timeRl.visible()
                    binding.bidSmallTv.visible()
                    binding.bidTv.visible()
                }

                5 -> {
                    binding.statusTv.text = "已完成"
                    binding.timeRl.gone()
                    binding.bidSmallTv.gone()
                    binding.bidTv.gone()
                }

                else -> {
                    binding.statusTv.text = "已结束"
                    binding.timeRl.gone()
                    binding.bidSmallTv.gone()
                    binding.bidTv.gone()
                }
            }
        }
        // The countdown value is a number of seconds that TimeUtils splits into fields.
        observe(viewModel.getCountdownLiveData()) { seconds ->
            if (seconds == null) return@observe
            seconds.let {
                // The day field and its unit label appear only when the day part is not "00";
                // hours, minutes and seconds are always written.
                TimeUtils.formatDays(it).takeIf { day -> day != "00" }?.run {
                    binding.dTv.visible()
                    binding.d.visible()
                    binding.dTv.text = this
                } ?: run {
                    binding.dTv.gone()
                    binding.d.gone()
                }
                binding.hTv.text = TimeUtils.formatHours(it)
                binding.mTv.text = TimeUtils.formatMinutes(it)
                binding.sTv.text = TimeUtils.formatSeconds(it)
            }
        }
    }

    override fun afterInit() {
        // A missing extra defaults to 0, so any id of 0 or less closes the page instead of
        // loading.
        intent.getLongExtra("data", 0)
            .takeIf { it > 0 }
            ?.also { viewModel.setAuctionId(it) }
            ?: finish()
    }

    /**
     * Guards the one-time fill in the detail observer.
     */
    private var initialized = false
    /**
     * Both adapters are created with the activity, so observers can call setList whether or not
     * initView has run.
     */
    private val bidAdapter = BaseBinderAdapter()
    private val imageAdapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.bidListRecyclerView.apply {
            adapter = bidAdapter
            // Turns off item animations, because the bid list is replaced as a whole on each
            // update.
            itemAnimator = null
        }
        binding.recyclerView.apply {
            adapter = imageAdapter
            itemAnimator = null
        }
        // Each adapter picks its binder by item class, so the bid list renders BidRank objects and
        // the image list renders String URLs.
        bidAdapter.addItemBinder(BidRank::class.java, BidRankBinder(), null)
        imageAdapter.addItemBinder(String::class.java, ImageBinder(), null)
        binding.banner.setupBanner()
        binding.ruleTv.clickNoRepeat { onContentClick(it) }
        binding.bidSmallTv.clickNoRepeat { onBidSmallClick(it) }
        binding.bidTv.clickNoRepeat { onBidClick(it) }
    }

    /**
     * Binds one bid row: avatar, nickname, bid time, lead or out icon and price.
     */
    class BidRankBinder : QuickViewBindingItemBinder<BidRank, ItemHomeAuctionDetailBidBinding>() {
        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemHomeAuctionDetailBidBinding {
            return ItemHomeAuctionDetailBidBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BinderVBHolder<ItemHomeAuctionDetailBidBinding>, data: BidRank) {
            val avatarIv = holder.viewBinding.avatarIv
            // Round avatar, default image while loading or on failure
            val imageLoader = Coil.imageLoader(avatarIv.context)
            val request = ImageRequest.Builder(avatarIv.context).data(data.avatar).target(avatarIv)
                .placeholder(R.mipmap.morentx)
                .error(R.mipmap.morentx)
                .fallback(R.mipmap.morentx)
                .transformations(CircleCropTransformation())
                .build()
            imageLoader.enqueue(request)
            holder.viewBinding.nicknameTv.text = data.nickname
            holder.viewBinding.timeTv.text = TimeUtils.formatTimeMillis(data.createTime, TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_LINE)
            // Status 2 shows the "out" icon; any other status shows the "lead" icon.
            holder.viewBinding.statusIv.setImageDrawable(ResourceHelper.getDrawable(if (data.status == 2) R.mipmap.out else R.mipmap.lead))
            holder.viewBinding.priceTv.text = "￥" + data.price.formatDecimalPlaces(2)
        }
    }

    /**
     * Loads one intro image URL, showing a shape placeholder while it loads.
     */
    class ImageBinder : QuickViewBindingItemBinder<String, ItemImageBinding>() {
        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemImageBinding {
            return ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun convert(holder: BinderVBHolder<ItemImageBinding>, data: String) {
            val imageIv = holder.viewBinding.image
            val imageLoader = Coil.imageLoader(imageIv.context)
            val request = ImageRequest.Builder(imageIv.context).data(data).target(imageIv)
                .placeholder(R.drawable.shape_placeholder)
                .build()
            imageLoader.enqueue(request)
        }
    }

    private fun showBidDialog() {
        // Uses the latest detail value; if no detail has arrived yet, the click does nothing.
        viewModel.getDetailLiveData().value?.also { data ->
            XPopupConfig.Builder(this)
                .setHasShadow(false)
                .setAutoDismiss(false)
                .setDismissOnTouchOutside(false)
                .applyTo(DialogBid(activity, data.markUpPrice, (data.maxBidPrice.takeIf { it > 0 } ?: data.clapPrice)) { price ->
                    viewModel.auctionJoin(price = price) {
                        // Shown only when auctionJoin calls its success callback.
                        ToastUtils.show("出价成功")
                    }
                }).show()
        }
    }

    private fun onContentClick(v: View) {
        // Opens WebActivity with the title and URL of content 4 once that content is non-null.
        observe(appViewModel.getContent(4)) { data ->
            data?.apply { startActivity(Intent(this@HomeAuctionDetailActivity, WebActivity::class.java).putExtras("title" to title, "url" to contentUrl)) }
        }
    }

    private fun onBidClick(v: View) {
        // The user is refreshed first, and the bid dialog opens only in the success callback.
        appViewModel.refreshUser(success = {
            showBidDialog()
        })
    }

    /**
     * Same flow as the main bid button.
     */
    private fun onBidSmallClick(v: View) {
        appViewModel.refreshUser(success = {
            showBidDialog()
        })
    }

    /**
     * Keeps the status bar white on this page.
     */
    override fun getStatusBarColor() = R.color.white
}
