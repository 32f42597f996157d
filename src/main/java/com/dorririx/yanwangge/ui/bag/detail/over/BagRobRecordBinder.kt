package com.dorririx.yanwangge.ui.bag.detail.over

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.setVisibleIf
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.data.reponse.BagRobRecord
import com.dorririx.yanwangge.databinding.ItemBagDetailRecordBinding
import com.peldevo.core.utils.TimeUtils
import session.UserSession

/**
 * One rob of the group: its number in the list, who robbed and when, "我" on the user's own rob,
 * and whether it won (status 2) or not.
 */
class BagRobRecordBinder : QuickViewBindingItemBinder<BagRobRecord, ItemBagDetailRecordBinding>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemBagDetailRecordBinding =
        ItemBagDetailRecordBinding.inflate(layoutInflater, parent, false)

    override fun convert(holder: BinderVBHolder<ItemBagDetailRecordBinding>, data: BagRobRecord) {
        holder.viewBinding.numberTv.text = data.number.toString()
        holder.viewBinding.infoTv.text =
            "${data.nickname} ${TimeUtils.formatTimeMillis(data.clickTime, TimeUtils.TimeFormat.LONG_DATETIME_PATTERN_WITH_MILSEC_LINE)}"
        holder.viewBinding.mineTv.text = "我"
        holder.viewBinding.mineTv.setVisibleIf(data.userId == UserSession.userId())
        holder.viewBinding.statusTv.text = if (data.status == 2) "中奖" else "未中奖"
    }
}
