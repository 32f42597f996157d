package com.dorririx.yanwangge.ui.bag.detail.over

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import bagdetail.BaseVbFragment
import com.dorririx.yanwangge.databinding.FragmentBagDetailRecordBinding
import ext.bindRefreshState

class BagDetailOverRecordFragment : BaseVbFragment<FragmentBagDetailRecordBinding>() {

    /**
     * Activity-scoped, so the records here come from the same view model instance the sibling
     * detail fragments use.
     */
    private val activityViewMode: BagDetailOverActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BagDetailOverActivityViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerLl.refreshView.run {
            H(true)
            K {
                // More records are requested through the shared activity view model, not a
                // fragment-local one.
                activityViewMode.loadRecords()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        activityViewMode.records.observeKO {
            // A null value is ignored, so the list, refresh state and count keep what they last
            // showed.
            if (it != null) {
                adapter.Z(it.list)
                binding.recyclerLl.refreshView.bindRefreshState(it)
                binding.numberTv.text = it.total.toString()
            }
        }
    }

}
