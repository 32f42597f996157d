/*
 * Shows one item priced in contribution value. afterInit takes the item id from the intent and has
 * the view model load it. createObserver fills the banner, name, price, stock and a list of
 * instruction images from the loaded Shopping. The buy button, gated by login, passes the loaded
 * item on to the confirmation screen.
 */
package com.dorririx.yanwangge.ui.shopping.contribution

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import ext.setupBanner
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityShoppingContributionlDetailBinding
import com.dorririx.yanwangge.databinding.ItemImageBinding
import com.dorririx.yanwangge.ui.shopping.confirm.ShoppingConfirmActivity
import helper.ToastUtils
import app.util.clickNoRepeat
import app.util.formatDecimal
import app.util.putExtras
import app.util.setFinishOnClick

class ShoppingContributionDetailActivity :
        BaseActivity<ShoppingContributionDetailActivityViewModel, ActivityShoppingContributionlDetailBinding>() {

    /**
     * Holds the instruction image URLs as plain String items, which ImageBinder renders.
     */
    private val adapter = BaseBinderAdapter()


    override fun afterInit() {
        // The item id comes with the intent; without a valid one there is nothing to show
        val id = intent.getLongExtra("data", 0L)
        if (id > 0) {
            viewModel.loadData(id)
        } else {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.recyclerView.adapter = adapter
        // Without an item animator, setList swaps the image list with no change animations.
        binding.recyclerView.itemAnimator = null
        // Only String items are registered, so every list entry must be a URL string.
        adapter.addItemBinder(String::class.java, ImageBinder(), null)
        binding.banner.setupBanner()
        // Buying goes through the login gate first. A tap before the item has loaded does nothing, and
        // zero stock only shows a toast.
        binding.buyTv.clickNoRepeat {
            appViewModel.withLogin(loginAction = {
                viewModel.getShopping().value?.let {
                    if (it.inventory > 0) {
                        startActivity(
                            Intent(this, ShoppingConfirmActivity::class.java).putExtras("data" to it)
                        )
                    } else {
                        ToastUtils.show("库存不足")
                    }
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observeLiveData(viewModel.getShopping()) { shopping ->
            shopping?.let {
                // coverUrl is comma separated, so "a.jpg,b.jpg" becomes two banner pages, and a
                // null coverUrl passes null to the banner.
                binding.banner.refreshData(it.coverUrl?.split(","))
                binding.nameTv.text = it.name
                binding.sellPriceTv.text =
                    "${shopping.sellPrice.formatDecimal()}贡献值"
                binding.inventoryTv.text = "库存：${shopping.inventory}"
                // instructionUrl is split on commas in the same way, one image row per URL.
                adapter.setList(it.instructionUrl?.split(","))
            }
        }
    }

    override fun getStatusBarColor(): Int = R.color.white

    /**
     * Renders one image row per URL string in the instruction list.
     */
    class ImageBinder :
            QuickViewBindingItemBinder<String, ItemImageBinding>() {
        override fun convert(
            holder: BinderVBHolder<ItemImageBinding>,
            data: String
        ) {
            holder.viewBinding.image.apply {
                val loader = Coil.imageLoader(context)
                // Each row loads its URL through the shared Coil loader and shows a placeholder
                // shape until the image arrives.
                val request = ImageRequest.Builder(context)
                    .data(data)
                    .target(this)
                    .placeholder(R.drawable.shape_placeholder)
                    .build()
                loader.enqueue(request)
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemImageBinding {
            // The row is inflated without attaching to the parent, since RecyclerView adds it
            // itself.
            return ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
