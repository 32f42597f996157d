/*
 * Fills the description tab's list with the instruction URL strings from the view model it shares
 * with its host activity, one image row per string.
 */
package com.dorririx.yanwangge.ui.bag.detail.not.over

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dorririx.yanwangge.databinding.FragmentBagDetailDescriptionBinding
import com.dorririx.yanwangge.ui.bag.detail.BagDescriptionImageBinder
import viewmodel.BaseViewModel

class BagDetailNotOverDescriptionFragment : BaseFragment<BaseViewModel, FragmentBagDetailDescriptionBinding>() {

    /**
     * Only String items have a binder registered, and each one is rendered by
     * BagDescriptionImageBinder.
     */
    val adapter = BaseBinderAdapter().addItemBinder(String::class.java, BagDescriptionImageBinder())

    /**
     * Being lazy, it calls requireActivity only when first used in createObserver. Because it is
     * keyed to the activity's store, the rule fragment gets this same instance.
     */
    val activityViewMode by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(BagDetailNotOverActivityViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
    }

    override fun createObserver() {
        super.createObserver()
        observeLiveData(activityViewMode.instructionUrlsLiveData) {
            adapter.setList(it)
        }
    }

}
