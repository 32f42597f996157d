/*
 * Binds one Contribute record to a row of the contribution list. MineContributionActivity
 * registers this binder on its adapter. convert writes the description, the amount at two decimal
 * places, the creation time as month-day hour:minute, and the remaining balance after a fixed text
 * prefix.
 */
package com.dorririx.yanwangge.ui.mine.contribution

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.formatDecimal
import app.util.formatDecimalPlaces
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.TimeUtils
import com.dorririx.yanwangge.data.reponse.Contribute
import com.dorririx.yanwangge.databinding.ItemMineContributionBinding

class ContributeBinder : QuickViewBindingItemBinder<Contribute, ItemMineContributionBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemMineContributionBinding {
        // The inflater passed in is not used. A new one is taken from the parent's context, and
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        return ItemMineContributionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BinderVBHolder<ItemMineContributionBinding>, data: Contribute) {
        holder.viewBinding.descriptionTv.text = data.description
        holder.viewBinding.numTv.text = data.num.formatDecimalPlaces(2)
        holder.viewBinding.createTimeTv.text = TimeUtils.formatWithPattern(data.createTime, "MM月dd日 HH:mm")
        holder.viewBinding.surplusValueTv.text = "余额 ${data.surplusValue.formatDecimal()}"
    }
}
