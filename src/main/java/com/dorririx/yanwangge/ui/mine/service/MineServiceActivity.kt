/*
 * Shows a customer-service screen with a list of content entries from
 * appViewModel.getContentList(3) and a service phone line from the "PlatformMobile" config. Each
 * entry opens WebActivity with its contentUrl and title. The phone number is written into phoneTv
 * after a label and a full-width colon. dialServicePhone recovers it by splitting that displayed
 * text on the same colon, so the label format and the split must stay in sync. The adapter renders
 * only Content items, registered through addItemBinder in initView.
 */
package com.dorririx.yanwangge.ui.mine.service

import com.chad.library.adapter.base.BaseBinderAdapter
import decoration.SpaceItemDecoration
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.dp2px
import app.util.onThrottledClick
import app.util.putExtras
import app.util.setFinishOnClick
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Content
import com.dorririx.yanwangge.databinding.ActivityMineServiceBinding
import com.dorririx.yanwangge.databinding.ItemMineServiceBinding
import com.dorririx.yanwangge.ui.web.WebActivity
import viewmodel.BaseViewModel

class MineServiceActivity : BaseActivity<BaseViewModel, ActivityMineServiceBinding>() {

    private val adapter = BaseBinderAdapter()


    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observe(appViewModel.getConfig("PlatformMobile")) {
            if (it != null) {
                // The full-width colon here is the separator dialServicePhone splits on, so
                // changing it changes what gets dialed.
                binding.phoneTv.text = "客服电话：${it.keyValue}"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        binding.recyclerView.apply {
            adapter = this@MineServiceActivity.adapter
            // With no item animator, setList replaces the rows without change animations.
            itemAnimator = null
            addItemDecoration(SpaceItemDecoration(0, 1f.dp2px()))//recyclerView分割线
        }
        adapter.addItemBinder(Content::class.java, object :
            QuickViewBindingItemBinder<Content, ItemMineServiceBinding>() {
            override fun convert(holder: BinderVBHolder<ItemMineServiceBinding>, data: Content) {
                holder.viewBinding.rootTextView.text = data.title
                holder.viewBinding.root.onThrottledClick {
                    // Each tap opens WebActivity, passing the entry's contentUrl and title under
                    // the "url" and "title" extras.
                    startActivity(
                        Intent(
                            this@MineServiceActivity,
                            WebActivity::class.java
                        ).putExtras(
                            "url" to data.contentUrl,
                            "title" to data.title
                        )
                    )
                }
            }

            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ) = ItemMineServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        })
        //拨打电话
        binding.phoneTv.onThrottledClick {
            dialServicePhone(it)
        }
    }

    /**
     * 拨打电话
     */
    private fun dialServicePhone(view: View) {
        val text = binding.phoneTv.text
        val split = text.split("：")
        // lastOrNull keeps the part after the last colon, e.g. "label：12345" yields "12345".
        split.lastOrNull()?.let {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            intent.data = Uri.parse("tel:$it")
            startActivity(intent)
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.red
    }

    override fun initData() {
        // The adapter is filled only when a non-null list arrives; a null emission leaves the
        // current rows in place.
        observe(appViewModel.getContentList(3)) {
            if (it != null) {
                adapter.setList(it)
            }
        }
    }
}
