package com.dorririx.yanwangge.ui.bag.detail.over

import androidx.lifecycle.ViewModelProvider
import bagdetail.BaseDescriptionFragment

class BagDetailOverDescriptionFragment : BaseDescriptionFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one instance with the other detail
     * fragments of that activity. Lazy, because requireActivity() throws until the fragment is
     * attached.
     */
    private val activityViewMode: BagDetailOverActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BagDetailOverActivityViewModel::class.java]
    }

    override fun createObserver() {
        super.createObserver()
        activityViewMode.instructionImages.observeKO {
            // The adapter is replaced with every new image list.
            this@BagDetailOverDescriptionFragment.adapter.Z(it)
        }
    }

}
