/*
 * Shows the bag's rule text, copying it into contentTv whenever the rule held by the view model
 * shared with the host activity changes.
 */
package com.dorririx.yanwangge.ui.bag.detail.over

import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.dorririx.yanwangge.databinding.FragmentBagDetailRuleBinding
import viewmodel.BaseViewModel

class BagDetailOverRuleFragment : BaseFragment<BaseViewModel, FragmentBagDetailRuleBinding>() {

    /**
     * Scoped to requireActivity(), so this is the same instance that the activity and its other
     * fragments use.
     */
    private val activityViewMode: BagDetailOverActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BagDetailOverActivityViewModel::class.java]
    }

    override fun createObserver() {
        super.createObserver()
        observeLiveData(activityViewMode.rule) { binding.contentTv.text = it }
    }
}
