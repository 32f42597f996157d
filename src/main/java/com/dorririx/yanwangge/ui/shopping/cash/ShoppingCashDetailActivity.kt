/*
 * Shows one shopping item's detail screen. It reads a Long id from the "data" extra, asks the view
 * model to load it, and fills the views each time shoppingLiveData emits. The banner gets the
 * comma-split cover URLs, and the recycler view lists the comma-split instruction URLs, with each
 * one drawn by ImageBinder through Coil. The buy button reads the latest loaded value, so it does
 * nothing until a load has succeeded. The rule button opens a web page built from content returned
 * by appViewModel.
 */
package com.dorririx.yanwangge.ui.shopping.cash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ext.setupBanner
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.tools.NoScrollVerticallyLinearLayoutManager
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityShoppingCashDetailBinding
import com.dorririx.yanwangge.databinding.ItemImageBinding
import com.dorririx.yanwangge.ui.shopping.confirm.ShoppingConfirmActivity
import com.dorririx.yanwangge.ui.web.WebActivity
import helper.ToastUtils
import app.util.clickNoRepeat
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import app.util.putExtras
import app.util.setFinishOnClick

class ShoppingCashDetailActivity : BaseActivity<ShoppingCashDetailActivityViewModel, ActivityShoppingCashDetailBinding>() {

    private val adapter = BaseBinderAdapter()

    override fun afterInit() {
        // A missing extra gives 0L, which takes the finish branch, so only positive ids trigger a
        // load.
        val data = intent.getLongExtra("data", 0L)
        if (data > 0) {
            viewModel.loadData(data)
        } else {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = NoScrollVerticallyLinearLayoutManager(this)
        // Registers ImageBinder for String items, so each URL string in the list becomes one image
        // row.
        adapter.addItemBinder(String::class.java, ImageBinder(), null)

        binding.banner.setupBanner()

        binding.ruleTv.clickNoRepeat {
            openContentPage(it)
        }
        binding.buyTv.clickNoRepeat {
            openConfirmPage(it)
        }
    }

    private fun openContentPage(view: View) {
        // A null content result opens nothing; otherwise its title and contentUrl are passed to
        // WebActivity.
        observeLiveData(appViewModel.getContent(9)) {
            if (it != null) {
                Intent(this, WebActivity::class.java).putExtras("title" to it.title, "url" to it.contentUrl).also {
                    startActivity(it)
                }
            }
        }
    }

    private fun openConfirmPage(view: View) {
        // The value is read when the callback runs, so it is null, and nothing happens, if loading
        // has not delivered data yet.
        appViewModel.withCertification(this) {
            val value = viewModel.shoppingLiveData.value
            if (value != null) {
                // An inventory of 0 or below shows a toast instead of opening the confirm page.
                if (value.inventory > 0) {
                    Intent(this, ShoppingConfirmActivity::class.java).putExtras("data" to value).also {
                        startActivity(it)
                    }
                } else {
                    ToastUtils.show("库存不足")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observeLiveData(viewModel.shoppingLiveData) {
            if (it != null) {
                // For example, "a.jpg,b.jpg" gives two banner pages; a null coverUrl passes null
                // through the safe call.
                binding.banner.refreshData(it.coverUrl?.split(","))
                binding.nameTv.text = it.name
                // The price is shown with two decimal places after the ￥ prefix.
                binding.sellPriceTv.text = "￥${it.sellPrice.formatDecimalPlaces(2)}"
                binding.loveValueTv.text = "可获得爱心值：${it.loveValue.formatDecimal()}"
                binding.inventoryTv.text = "库存：${it.inventory}"

                adapter.setList(it.instructionUrl?.split(","))
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    class ImageBinder : QuickViewBindingItemBinder<String, ItemImageBinding>() {
        override fun convert(holder: BinderVBHolder<ItemImageBinding>, data: String) {
            holder.viewBinding.image.let {
                val imageLoader = Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context)
                    .data(data)
                    .target(it)
                // The placeholder drawable is shown in the row until Coil finishes loading the
                // URL.
                request.placeholder(R.drawable.shape_placeholder)
                imageLoader.enqueue(request.build())
            }
        }

        /**
         * Inflates with attachToRoot set to false because RecyclerView attaches item views itself.
         */
        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemImageBinding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
