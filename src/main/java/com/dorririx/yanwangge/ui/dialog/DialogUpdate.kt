/*
 * Centered popup announcing a new app version, with the version label, the release notes one line
 * per row, and update and cancel buttons. Update starts AppUpdater on the version's url and closes
 * the popup. Cancel also closes it, but first calls exit when the version's minVersion is above
 * 17.
 */
package com.dorririx.yanwangge.ui.dialog

import com.chad.library.adapter.base.BaseBinderAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.onThrottledClick
import helper.ResourceHelper
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.base.BaseApp
import com.king.app.updater.AppUpdater
import com.lxj.xpopup.core.CenterPopupView
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.Version
import com.dorririx.yanwangge.databinding.ItemTextBinding

/**
 * 版本更新弹窗
 */
@SuppressLint("ViewConstructor")
class DialogUpdate(
    context: Context,
    private val version: Version,
    private val exit: () -> Unit
) : CenterPopupView(context) {

    private val adapter = BaseBinderAdapter()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        findViewById<View>(R.id.cancel_tv).onThrottledClick { onCancelClick(it) }
        findViewById<TextView>(R.id.version_tv).text = "版本号： ${version.showVersion}"
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<View>(R.id.update_tv).onThrottledClick { onUpdateClick(it) }
        // The String binder is registered before setList, so every row the list produces has a
        // binder to render it.
        adapter.addItemBinder(String::class.java, TextItemBinder(), null)
        // Each newline-separated piece becomes a row, so "a\nb" gives two rows. Empty content
        // gives one empty row, and a trailing newline adds an empty last row.
        adapter.setList(version.content.split("\n"))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update
    }

    private fun onUpdateClick(view: View) {
        // Uses the application context, which stays valid after this popup is dismissed on the
        // next line.
        AppUpdater(BaseApp.instance.applicationContext, version.url).start()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // 强制升级才执行的回调
        if (17 < version.minVersion) {
            exit()
        }
        dismiss()
    }

    private class TextItemBinder : QuickViewBindingItemBinder<String, ItemTextBinding>() {

        override fun convert(holder: BinderVBHolder<ItemTextBinding>, data: String) {
            // Size and colour are set in code on every bind, so every row looks the same
            // regardless of the item layout.
            holder.viewBinding.rootTextView.textSize = 14f
            holder.viewBinding.rootTextView.setTextColor(ResourceHelper.getColor(R.color.black70))
            holder.viewBinding.rootTextView.text = data
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemTextBinding {
            return ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

    }
}
