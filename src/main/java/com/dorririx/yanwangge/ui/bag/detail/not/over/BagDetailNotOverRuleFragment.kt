/*
 * Shows the rule tab's text from ruleLiveData on the view model it shares with its host activity.
 */
package com.dorririx.yanwangge.ui.bag.detail.not.over

import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.dorririx.yanwangge.databinding.FragmentBagDetailRuleBinding
import viewmodel.BaseViewModel

class BagDetailNotOverRuleFragment : BaseFragment<BaseViewModel, FragmentBagDetailRuleBinding>() {

    /**
     * Resolved lazily from the activity's ViewModelStore, so the description fragment receives
     * this same instance.
     */
    val activityViewMode by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(BagDetailNotOverActivityViewModel::class.java)
    }

    override fun createObserver() {
        super.createObserver()
        observeLiveData(activityViewMode.ruleLiveData) {
            binding.contentTv.text = it
        }
    }
}
