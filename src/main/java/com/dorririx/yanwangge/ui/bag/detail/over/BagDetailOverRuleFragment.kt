package com.dorririx.yanwangge.ui.bag.detail.over

import androidx.lifecycle.ViewModelProvider
import bagdetail.BaseBindingFragment
import com.dorririx.yanwangge.databinding.FragmentBagDetailRuleBinding

class BagDetailOverRuleFragment : BaseBindingFragment<FragmentBagDetailRuleBinding>() {

    /**
     * Lazy, so it is first resolved in createObserver after attach. requireActivity() would throw
     * before then.
     */
    private val activityViewMode: BagDetailOverActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BagDetailOverActivityViewModel::class.java]
    }

    override fun createObserver() {
        super.createObserver()
        // The rule text is set as-is on every change, including null.
        activityViewMode.rule.observeKO { binding.contentTv.text = it }
    }
}
