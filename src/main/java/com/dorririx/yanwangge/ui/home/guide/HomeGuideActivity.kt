/*
 * Shows a two-column grid of guide entries, each with a cover image and title, and opens the
 * tapped entry's content in VideoWebActivity. initView sets up the RecyclerView and registers the
 * item binder for Guide. createObserver subscribes to the view model's guide list and replaces the
 * adapter's items when the result is a Success. Error and other states leave the grid as it is.
 */
package com.dorririx.yanwangge.ui.home.guide

import com.chad.library.adapter.base.BaseBinderAdapter
import decoration.DpUtils
import decoration.SpaceItemDecoration
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.putExtras
import app.util.setFinishOnClick
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Guide
import com.dorririx.yanwangge.databinding.ActivityHomeGuideBinding
import com.dorririx.yanwangge.databinding.ItemHomeGuideBinding
import com.dorririx.yanwangge.ui.web.VideoWebActivity
import state.ResultState

class HomeGuideActivity : BaseActivity<HomeGuideActivityViewModel, ActivityHomeGuideBinding>() {

    private val guideAdapter = BaseBinderAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        val recyclerView = binding.recyclerLl.recyclerView
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.adapter = guideAdapter
        // With no item animator, replacing the whole list through setList redraws rows without
        // change animations.
        recyclerView.itemAnimator = null
        // The first spacing value is computed by DpUtils.columnGap from this list and 174f, and
        // the second is 24dp converted to pixels.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DpUtils.columnGap(recyclerView, 174f),
                24f.dp2px
            )
        )
        // BaseBinderAdapter picks a binder by the item's class, so only Guide objects in the list
        // get this layout.
        guideAdapter.addItemBinder(
            Guide::class.java,
            object : QuickViewBindingItemBinder<Guide,ItemHomeGuideBinding>(){
                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemHomeGuideBinding {
                    // Passing false leaves attaching the row to the RecyclerView, while still
                    // using the parent for layout params.
                    return ItemHomeGuideBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,false)
                }

                override fun convert(
                    holder: BinderVBHolder<ItemHomeGuideBinding>,
                    data: Guide
                ) {
                    val coverIv = holder.viewBinding.coverIv
                    // The cover loads asynchronously into coverIv, while the title below is set at
                    // once.
                    Coil.imageLoader(coverIv.context).enqueue(
                        ImageRequest.Builder(coverIv.context)
                            .data(data.imageUrl)
                            .target(coverIv)
                            .build()
                    )
                    holder.viewBinding.titleTv.text = data.title
                    // The listener is set again on every bind, so a recycled row opens the item it
                    // currently shows, passing title and contentUrl under the keys "title" and
                    // "url".
                    holder.viewBinding.root.clickNoRepeat {
                        startActivity(Intent(this@HomeGuideActivity,VideoWebActivity::class.java).putExtras(
                            "title" to data.title,
                            "url" to data.contentUrl
                        ))
                    }
                }
            }
        )
    }

    override fun createObserver() {
        // Each emission is a ResultState, and only Success changes what the grid shows.
        observeLiveData(viewModel.getGuideList()){
           when(it){
               is ResultState.Success -> {
                   // The response's list is passed on as-is, even when the data or its list is
                   // null.
                   guideAdapter.setList(it.data?.list)
               }
               is ResultState.Error -> {

               }
               else -> {

               }
           }
        }
    }

    override fun afterInit() {

    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getStatusBarColor(): Int {
        return R.color.white
    }
}
