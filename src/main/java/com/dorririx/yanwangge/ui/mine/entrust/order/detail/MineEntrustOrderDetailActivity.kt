/*
 * Shows the detail of one entrust order. afterInit reads the order id from the "data" extra and
 * asks the view model to load it, and the observer registered in createObserver fills the views
 * when the detail arrives. initView only wires the back button and the copying of the order
 * number, which relies on the numberTv text that the observer sets later. Tapping the auction
 * details area opens HomeAuctionDetailActivity with the same id.
 */
package com.dorririx.yanwangge.ui.mine.entrust.order.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import coil.load
import coil.transform.RoundedCornersTransformation
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMineEntrustOrderDetailBinding
import com.dorririx.yanwangge.ui.home.auction.detail.HomeAuctionDetailActivity
import helper.ToastUtils
import app.util.clickNoRepeat
import app.util.copyToClipboard
import app.util.dp2px
import app.util.formatDecimalPlaces
import app.util.gone
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.visible

class MineEntrustOrderDetailActivity :
    BaseActivity<MineEntrustOrderDetailActivityViewModel, ActivityMineEntrustOrderDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.numberTv.clickNoRepeat {
            // Takes the part after the last full-width colon, so "订单编号：123" copies "123". The
            // colon must match the one used where numberTv is filled below.
            binding.numberTv.text.split("：").lastOrNull().copyToClipboard(
                "订单编号"
            )
            ToastUtils.showToast("订单编号复制成功")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observeLiveData(viewModel.detail) {
            if (it == null) return@observeLiveData

            // Only statuses 2 to 6 are mapped. Any other value leaves statusTv, tipsTv and time1Tv
            // as the layout or the previous update left them. Statuses 4, 5 and 6 all show
            // updateTime, each under its own label.
            when (it.status) {
                2 -> {
                    binding.statusTv.text = "拍卖中"
                    binding.tipsTv.gone()
                    binding.time1Tv.gone()
                }

                3 -> {
                    binding.statusTv.text = "已中拍"
                    binding.tipsTv.visible()
                    binding.tipsTv.text = "请耐心等待中拍人付款"
                    binding.time1Tv.gone()
                }

                4 -> {
                    binding.statusTv.text = "已流拍"
                    binding.tipsTv.gone()
                    binding.time1Tv.visible()
                    binding.time1Tv.text =
                        "流拍时间：${TimeUtils.formatDefaultDateTimeMillis(it.updateTime)}"
                }

                5 -> {
                    binding.statusTv.text = "已完成"
                    binding.tipsTv.gone()
                    binding.time1Tv.visible()
                    binding.time1Tv.text =
                        "完成时间：${TimeUtils.formatDefaultDateTimeMillis(it.updateTime)}"
                }

                6 -> {
                    binding.statusTv.text = "已取消"
                    binding.tipsTv.gone()
                    binding.time1Tv.visible()
                    binding.time1Tv.text =
                        "取消时间：${TimeUtils.formatDefaultDateTimeMillis(it.updateTime)}"
                }
            }
            // coverUrl may hold several comma-separated URLs, and only the first one is shown. A
            // null coverUrl gives null here.
            binding.coverIv.load(it.coverUrl?.split(",")?.firstOrNull()) {
                transformations(RoundedCornersTransformation(dp2px(3f).toFloat()))
            }
            binding.nameTv.text = it.name
            binding.originalPriceTv.text = it.originPrice
            binding.clapPriceTv.text = "￥${it.clapPrice.formatDecimalPlaces(2)}"
            binding.beginTimeTv.text = TimeUtils.formatDefaultDateTimeMillis(it.startTime)
            binding.endTimeTv.text = TimeUtils.formatDefaultDateTimeMillis(it.endTime)
            // Any type other than 1 is shown as the fixed-price label.
            binding.typeTv.text = if (it.type == 1) "竞价" else "一口价"
            binding.markupTv.text = "￥${it.markUpPrice.formatDecimalPlaces(2)}"
            binding.numberTv.text = "订单编号：${it.id}"
            binding.createTimeTv.text =
                "创建时间：${TimeUtils.formatDefaultDateTimeMillis(it.createTime)}"
            // The entrust time reuses updateTime, the same field shown above as the unsold,
            // completed or cancelled time.
            binding.entrustTimeTv.text =
                "委托时间：${TimeUtils.formatDefaultDateTimeMillis(it.updateTime)}"
            // The listener is set again on every detail update and captures that update's id.
            binding.auctionDetailsLayout.clickNoRepeat { _ ->
                startActivity(
                    Intent(this@MineEntrustOrderDetailActivity,HomeAuctionDetailActivity::class.java).putExtras("data" to it.id)
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun afterInit() {
        // A missing extra reads as 0, so any id not above 0 closes the screen without loading
        // anything.
        val id = intent.getLongExtra("data", 0L)
        if (id > 0) {
            viewModel.loadData(id)
        } else {
            finish()
        }
    }

    override fun getStatusBarColor(): Int = R.color.white

}
