package com.dorririx.yanwangge.ui.bag.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.databinding.ItemImageBinding

/**
 * One image of a bag's description (an entry of goodsInstructionUrl), loaded into an item_image row.
 */
class BagDescriptionImageBinder : QuickViewBindingItemBinder<String, ItemImageBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemImageBinding =
        ItemImageBinding.inflate(layoutInflater, parent, false)

    override fun convert(holder: BinderVBHolder<ItemImageBinding>, data: String) {
        holder.viewBinding.image.load(data)
    }
}
