/*
 * Lists who robbed a finished bag, paging through the view model shared with the host activity.
 * Reaching the end of the list asks that view model for more records. Each page result it posts
 * replaces the adapter's whole list, sets the refresh layout's paging state and shows the total
 * count.
 */
package com.dorririx.yanwangge.ui.bag.detail.over

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dorririx.yanwangge.data.reponse.BagRobRecord
import com.dorririx.yanwangge.databinding.FragmentBagDetailRecordBinding
import ext.applyPageState
import viewmodel.BaseViewModel

class BagDetailOverRecordFragment : BaseFragment<BaseViewModel, FragmentBagDetailRecordBinding>() {

    val adapter = BaseBinderAdapter().addItemBinder(BagRobRecord::class.java, BagRobRecordBinder())

    private val activityViewMode: BagDetailOverActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BagDetailOverActivityViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.recyclerBinding.recyclerView.adapter = adapter
        binding.recyclerBinding.refreshLayout.run {
            setEnableLoadMore(true)
            // Only load-more is wired here, and this fragment never starts the first load itself,
            // so records appear only once the shared view model posts them.
            setOnLoadMoreListener {
                activityViewMode.loadRecords()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        observeLiveData(activityViewMode.records) {
            // A null value is skipped, so the previous list, paging state and total stay on
            // screen.
            if (it != null) {
                adapter.setList(it.list)
                binding.recyclerBinding.refreshLayout.applyPageState(it)
                binding.numberTv.text = it.total.toString()
            }
        }
    }

}
