package ext

import androidx.lifecycle.LifecycleOwner
import coil.load
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.databinding.ItemBannerImageBinding
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Sets this banner up for image URLs: each page loads its URL into an image, and auto play follows
 * the hosting screen's lifecycle. The URLs come later through refreshData(list).
 */
fun BannerViewPager<*>.setupBanner() {
    @Suppress("UNCHECKED_CAST")
    val banner = this as BannerViewPager<String>
    banner.setAdapter(ImageUrlAdapter())
    (context as? LifecycleOwner)?.let { banner.setLifecycleRegistry(it.lifecycle) }
    banner.create()
}

private class ImageUrlAdapter : BaseBannerAdapter<String>() {
    override fun bindData(holder: BaseViewHolder<String>, data: String?, position: Int, pageSize: Int) {
        ItemBannerImageBinding.bind(holder.itemView).bannerImage.load(data)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_image
}
