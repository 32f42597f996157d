/*
 * Shows a bag's instruction images as a list: each image list posted by the view model shared with
 * the host activity replaces the adapter's contents, and BagDescriptionImageBinder draws every
 * String item.
 */
package com.dorririx.yanwangge.ui.bag.detail.over

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dorririx.yanwangge.databinding.FragmentBagDetailDescriptionBinding
import com.dorririx.yanwangge.ui.bag.detail.BagDescriptionImageBinder
import viewmodel.BaseViewModel

class BagDetailOverDescriptionFragment : BaseFragment<BaseViewModel, FragmentBagDetailDescriptionBinding>() {

    val adapter = BaseBinderAdapter().addItemBinder(String::class.java, BagDescriptionImageBinder())

    /**
     * Keyed to requireActivity(), so the activity and its sibling fragments share this one
     * instance. Being lazy, it is first read in createObserver, and requireActivity() throws if
     * the fragment is not attached by then.
     */
    private val activityViewMode: BagDetailOverActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BagDetailOverActivityViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
    }

    override fun createObserver() {
        super.createObserver()
        observeLiveData(activityViewMode.instructionImages) {
            this@BagDetailOverDescriptionFragment.adapter.setList(it)
        }
    }

}
