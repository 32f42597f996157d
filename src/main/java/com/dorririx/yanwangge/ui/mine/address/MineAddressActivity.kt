/*
 * Shows the user's saved addresses in a list with pull-to-refresh and load-more, and lets each row
 * be edited or deleted. Adding and editing both open MineAddressEditActivity through
 * addressLauncher. The list is reloaded only when that screen returns RESULT_OK with a true "data"
 * extra. Rows come from viewModel.addressData. The listeners are set in initView before afterInit
 * calls autoRefresh, so that first refresh reaches viewModel.loadData(true).
 */
package com.dorririx.yanwangge.ui.mine.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.databinding.ActivityMineAddressBinding
import com.dorririx.yanwangge.databinding.ItemMineAddressManageBinding
import com.dorririx.yanwangge.ui.mine.address.edit.MineAddressEditActivity
import ext.applyPageState
import app.util.clickNoRepeat
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setVisibleOrInvisible
import popup.XPopupConfig

class MineAddressActivity : BaseActivity<MineAddressActivityViewModel, ActivityMineAddressBinding>() {

    private val adapter = BaseBinderAdapter()
    /**
     * The launcher is registered as a field initializer because registerForActivityResult must run
     * before the activity is started. A result without the "data" extra falls back to false, so it
     * does not reload the list.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data?.getBooleanExtra("data", false) == true) {
                viewModel.loadData(true)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        // 初始化列表
        binding.recycler.recyclerView.adapter = adapter
        // With no item animator, rows are not animated when setList swaps in new data.
        binding.recycler.recyclerView.itemAnimator = null
        adapter.addItemBinder(Address::class.java, object : QuickViewBindingItemBinder<Address, ItemMineAddressManageBinding>() {
            override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemMineAddressManageBinding {
                return ItemMineAddressManageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: BinderVBHolder<ItemMineAddressManageBinding>, data: Address) {
                holder.viewBinding.nameTv.text = data.name
                holder.viewBinding.phoneTv.text = data.phone
                // Commas are dropped from region and details are appended directly, so region
                // "A,B" with details "No.1" shows as "ABNo.1".
                holder.viewBinding.addressTv.text = data.region.replace(",", "") + data.details
                // 默认地址
                holder.viewBinding.defaultTv.setVisibleOrInvisible(data.isDefault)
                // 编辑地址
                holder.viewBinding.modifyTv.clickNoRepeat {
                    // The row's Address goes under the key "data". The add button at the bottom
                    // sends no extras, which lets the editor tell the two cases apart.
                    val launcherIntent = Intent(this@MineAddressActivity, MineAddressEditActivity::class.java)
                        .putExtras("data" to data)
                    addressLauncher.launch(launcherIntent)
                }
                // 删除地址
                holder.viewBinding.deleteTv.clickNoRepeat {
                    // viewModel.deleteAddress runs only from the confirm button's lambda. Cancel
                    // passes null, so dismissing the dialog changes nothing.
                    XPopupConfig.Builder(mActivity).setHasShadow(false).buildConfirmDefault("确认删除地址", null, "取消", "确认", { viewModel.deleteAddress(Id(data.id)) }, null, false).show()
                }
            }
        }, null)
        binding.recycler.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // A refresh asks for loadData(true) and load-more asks for loadData(false). The
            // launcher callback reuses true after a successful edit.
            setOnRefreshListener { viewModel.loadData(true) }
            setOnLoadMoreListener { viewModel.loadData(false) }
        }
        // 添加地址
        binding.addAddressTv.clickNoRepeat {
            addressLauncher.launch(Intent(this, MineAddressEditActivity::class.java).putExtras())
        }
        // 空视图
        adapter.setEmptyView(R.layout.item_mine_address_empty)
    }

    override fun createObserver() {
        // Null values are ignored. setList replaces the whole adapter list with it.list, so each
        // value is shown as the complete list, and an empty list brings up the empty view.
        observe(viewModel.addressData) {
            if (it != null) {
                adapter.setList(it.list)
                binding.recycler.refreshLayout.applyPageState(it)
            }
        }
    }

    override fun afterInit() {
        // The first load comes from autoRefresh, which fires the refresh listener set in initView.
        binding.recycler.refreshLayout.autoRefresh()
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

}
