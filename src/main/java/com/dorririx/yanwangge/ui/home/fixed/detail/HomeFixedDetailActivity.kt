/*
 * Shows one fixed-price auction item. It reads an id from the intent, asks the view model to load
 * it, and renders two LiveData streams: the item detail and the remaining seconds. Cover and
 * introduction images both come from comma-separated URL strings: covers go to the banner and
 * introduction images to a list. That list is drawn by ImageBinder, which loads each URL with
 * Coil. The buy button opens the confirm screen and passes the whole detail object along.
 */
package com.dorririx.yanwangge.ui.home.fixed.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.request.ImageRequest
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityHomeFixedDetailBinding
import com.dorririx.yanwangge.databinding.ItemImageBinding
import com.dorririx.yanwangge.ui.home.fixed.confirm.HomeFixedConfirmActivity
import com.chad.library.adapter.base.BaseBinderAdapter
import ext.setupBanner
import coil.Coil
import helper.ToastUtils
import app.util.clickNoRepeat
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleIf

class HomeFixedDetailActivity : BaseActivity<HomeFixedDetailActivityViewModel, ActivityHomeFixedDetailBinding>() {
    /**
     * This adapter is shared by initView, which wires it and registers the String binder, and by
     * the detail observer, which replaces its list.
     */
    private val adapter: BaseBinderAdapter = BaseBinderAdapter()

    override fun getStatusBarColor() = R.color.white

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // A null coverUrl or introduceUrl is passed on as a null list rather than split.
        observeLiveData(viewModel.getAuctionDetail()) {
            it?.let { data ->
                binding.banner.refreshData(data.coverUrl?.split(","))
                binding.nameTv.text = data.name
                binding.clapPriceTv.text = "￥${data.clapPrice.formatDecimalPlaces(2)}"
                binding.invNumTv.text = "库存 ${data.invNum}"

                // The love-value line shows only when the value is above zero.
                binding.loveValueTv.setVisibleIf(data.loveValue > 0)
                binding.loveValueTv.text = "可获得爱心值：${data.loveValue.formatDecimal()}"
                adapter.setList(data.introduceUrl?.split(","))

                // Status 1 means not started and 2 means bidding is in progress. Any other value
                // is treated as ended. Only status 2 shows the countdown and the buy button.
                when (data.status) {
                    1 -> {
                        binding.statusTv.text = "未开始"
                        binding.timeRl.setGone()
                        binding.buyTv.setGone()
                    }
                    2 -> {
                        binding.statusTv.text = "正在竞拍中…"
                        binding.timeRl.setVisible()
                        binding.buyTv.setVisible()
                    }
                    else -> {
                        binding.statusTv.text = "已结束"
                        binding.timeRl.setGone()
                        binding.buyTv.setGone()
                    }
                }
            }
        }
        // When the days part formats to "00", the day number and its label are hidden. Hours,
        // minutes and seconds are always updated.
        observeLiveData(viewModel.getRemainingSeconds()) {
            it?.let { data ->
                val d = TimeUtils.formatDays(data)
                if (d != "00") {
                    binding.dTv.setVisible()
                    binding.dLabel.setVisible()
                    binding.dTv.text = d
                } else {
                    binding.dTv.setGone()
                    binding.dLabel.setGone()
                }
                binding.hTv.text = TimeUtils.formatHours(data)
                binding.mTv.text = TimeUtils.formatMinutes(data)
                binding.sTv.text = TimeUtils.formatSeconds(data)
            }
        }
    }

    override fun afterInit() {
        // A missing id defaults to 0, so any id that is not positive closes the screen without
        // loading.
        val id = intent.getLongExtra("data", 0)
        if (id > 0) {
            viewModel.loadData(id)
        } else {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.recyclerView.apply {
            this.adapter = this@HomeFixedDetailActivity.adapter
            // With no item animator, replacing the list with setList runs no change animations.
            this.itemAnimator = null
        }

        // The adapter maps items to binders by class. Without this registration, the String URLs
        // from introduceUrl would have no binder.
        this.adapter.addItemBinder(String::class.java, ImageBinder(), null)

        binding.banner.setupBanner()

        binding.buyTv.clickNoRepeat {
            // Buying is gated by withCertification. Stock is read from the latest detail at click
            // time, and zero stock shows a toast instead of opening the confirm screen.
            appViewModel.withCertification(this) {
                viewModel.getAuctionDetail().value?.let {
                    if (it.invNum > 0) {
                        startActivity(
                            Intent(this, HomeFixedConfirmActivity::class.java)
                                .putExtras("data" to it)
                        )
                    } else {
                        ToastUtils.show("库存不足")
                    }
                }
            }
        }

    }

    /**
     * Each item is one image URL, shown in the item's image view.
     */
    class ImageBinder : QuickViewBindingItemBinder<String, ItemImageBinding>() {

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemImageBinding {
            // attachToParent is false because the RecyclerView adds the item view itself.
            return ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun convert(holder: BinderVBHolder<ItemImageBinding>, data: String) {
            val imageView = holder.viewBinding.image
            val loader = Coil.imageLoader(imageView.context)
            // Coil loads the URL asynchronously into the ImageView, which shows the placeholder
            // until the image arrives.
            val builder = ImageRequest.Builder(imageView.context).data(data).target(imageView)
            builder.placeholder(R.drawable.shape_placeholder)
            loader.enqueue(builder.build())
        }

    }

}
