/*
 * Shows a paged, refreshable list of addresses to pick one from, returning the choice to the
 * caller as the "data" extra. The list redraws from the view model's addresses LiveData, and row
 * taps, deletes and pulls to refresh or load more all route to view model calls. Adding or editing
 * opens the edit screen, and a successful save there triggers a full reload.
 */
package com.dorririx.yanwangge.ui.mine.address.select

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import helper.ToastUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.databinding.ActivityMineAddressSelectBinding
import com.dorririx.yanwangge.databinding.ItemMineAddressSelectBinding
import com.dorririx.yanwangge.ui.mine.address.edit.MineAddressEditActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import ext.applyPageState
import app.util.clickNoRepeat
import app.util.finishWithOk
import app.util.finishWithResult
import app.util.putExtras
import app.util.setBackPressedOnClick
import app.util.setVisibleOrInvisible
import popup.XPopupConfig

class MineAddressSelectActivity : BaseActivity<MineAddressSelectActivityViewModel, ActivityMineAddressSelectBinding>() {

    private val adapter = BaseBinderAdapter()
    /**
     * Registered as a field so it exists before the activity starts; adding and editing share it,
     * so both results reach onEditResult.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEditResult(it) }

    override fun afterInit() {
        // A missing "data" extra passes null; autoRefresh then fires onRefresh, which starts the
        // first load.
        viewModel.initAddress(intent.getParcelableExtra("data"))

        binding.recycler.refreshLayout.autoRefresh()
    }

    override fun createObserver() {
        observeLiveData(viewModel.addresses) {
            // A null emission is skipped, so the list and page state keep their last values.
            it ?: return@observeLiveData
            adapter.setList(it.list)
            binding.recycler.refreshLayout.applyPageState(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setBackPressedOnClick()

        binding.recycler.recyclerView.adapter = adapter
        binding.recycler.recyclerView.itemAnimator = null
        adapter.addItemBinder(Address::class.java, object : QuickViewBindingItemBinder<Address, ItemMineAddressSelectBinding>() {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BinderVBHolder<ItemMineAddressSelectBinding>, data: Address) {
                holder.viewBinding.nameTv.text = data.name
                holder.viewBinding.phoneTv.text = data.phone
                // Strips the commas from the stored region and appends the details, so region
                // "A,B,C" with details "D" shows "ABCD".
                holder.viewBinding.addressTv.text = data.run { region.replace(",", "") + details }
                holder.viewBinding.defaultTv.setVisibleOrInvisible(data.isDefault)
                holder.viewBinding.checkIv.setVisibleOrInvisible(data.select)
                // Tapping a row only marks it selected in the view model; the choice is returned
                // by the confirm button.
                holder.viewBinding.root.clickNoRepeat {
                    setDefaultAddress(data, it)
                }
                holder.viewBinding.modifyTv.clickNoRepeat {
                    onEditClick(data, it)
                }
                holder.viewBinding.deleteTv.clickNoRepeat {
                    onDeleteClick(data, it)
                }
            }

            override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemMineAddressSelectBinding {
                return ItemMineAddressSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }, null)

        binding.recycler.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@MineAddressSelectActivity::onRefresh)
            setOnLoadMoreListener(this@MineAddressSelectActivity::onLoadMore)
        }

        binding.addAddressTv.clickNoRepeat(listener = this@MineAddressSelectActivity::onAddClick)
        binding.determineTv.clickNoRepeat(listener = this@MineAddressSelectActivity::onSaveClick)
    }

    override fun onBackPressed() {
        // Back returns the starting address so the caller keeps its earlier choice; with none it
        // finishes through finishWithOk without an address.
        viewModel.initialAddress?.let { finishWithResult("data" to it) } ?: finishWithOk()
    }

    private fun onAddClick(view: View) {
        launcher.launch(Intent(this, MineAddressEditActivity::class.java).putExtras())
    }

    private fun onSaveClick(view: View) {
        // Without a selection, a toast asks the user to choose a delivery address and the screen
        // stays open.
        viewModel.selectedAddress?.let {
            finishWithResult("data" to it)
        } ?: ToastUtils.show("请选择收货地址")
    }

    private fun onEditClick(address: Address, view: View) {
        launcher.launch(Intent(this, MineAddressEditActivity::class.java).putExtras("data" to address))
    }

    private fun onEditResult(result: ActivityResult) {
        // Only an OK result whose boolean "data" extra is true reloads; a cancel or a false flag
        // leaves the list as it is.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("data", false) == true) viewModel.loadAddresses(true)
    }

    private fun onDeleteClick(address: Address, view: View) {
        // Taps outside the dialog do not dismiss it; the delete is passed as a callback, so it
        // runs only when the dialog invokes it.
        XPopupConfig.Builder(mActivity).setDismissOnTouchOutside(false).buildConfirmDefault(
                "确认删除地址", null, "取消", "确认", { deleteAddress(address) }, null, false
        ).show()
    }

    private fun deleteAddress(address: Address) {
        viewModel.deleteAddress(Id(address.id))
    }

    private fun setDefaultAddress(address: Address, view: View) {
        viewModel.updateSelectedAddress(address)
    }

    private fun onRefresh(it: RefreshLayout) {
        // Refresh passes true, the same value onEditResult uses after a save; load more passes
        // false.
        viewModel.loadAddresses(true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        viewModel.loadAddresses(false)
    }

    override fun getStatusBarColor() = R.color.white

}
