/*
 * Screen for adding or editing a shipping address. An Address passed under the intent extra "data"
 * goes to the view model, and the view model's address LiveData then fills the form and switches
 * the title. The region picker stores the chosen province, city and district in viewModel.region.
 * Saving checks the fields in order, calls updateAddress when an address is loaded or addAddress
 * otherwise, and leaves through onBackPressed on success.
 */
package com.dorririx.yanwangge.ui.mine.address.edit

import android.annotation.SuppressLint
import android.os.Bundle
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.AddressEdit
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.databinding.ActivityMineAddressEditBinding
import app.util.clickNoRepeat
import app.util.finishWithResult
import app.util.setBackPressedOnClick
import com.lljjcoder.Interface.OnCityItemClickListener
import helper.ToastUtils
import helper.hideKeyboard
import app.util.isMobile

class MineAddressEditActivity : BaseActivity<MineAddressEditActivityViewModel, ActivityMineAddressEditBinding>() {

    override fun getStatusBarColor() = R.color.white

    override fun afterInit() {
        super.afterInit()
        intent.getParcelableExtra<Address>("data")?.let {
            viewModel.setAddress(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setBackPressedOnClick()
        // 显示完整省市区
        binding.regionTv.clickNoRepeat {
            // Hides the soft keyboard first so it does not cover the picker.
            hideKeyboard(it)
            com.lljjcoder.style.cityjd.JDCityPicker().apply {
                init(mActivity)
                // PRO_CITY_DIS makes the picker ask for all three levels, which matches the Triple
                // stored on selection.
                setConfig(
                    JDCityConfig.Builder()
                        .setJDCityShowType(JDCityConfig.ShowType.PRO_CITY_DIS)
                        .build()
                )
                setOnCityItemClickListener(object : OnCityItemClickListener() {
                    @SuppressLint("SetTextI18n")
                    override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                        // The label joins the names with no separator, whereas the region sent on
                        // save joins them with commas.
                        binding.regionTv.setText(province.name + city.name + district.name)
                        // Kept in the view model so the selection can be read back at save time,
                        // where a null value blocks saving.
                        viewModel.region = Triple(province, city, district)
                    }

                    override fun onCancel() {
                    }
                })
                showCityPicker()
            }
        }
        // 保存
        binding.saveTv.clickNoRepeat {
            // Inputs are trimmed, so text made only of spaces counts as blank in the checks below.
            val name = binding.nameEt.text.toString().trim()
            val phone = binding.phoneEt.text.toString().trim()
            val region = viewModel.region
            val details = binding.detailsEt.text.toString().trim()
            val isDefault = binding.defaultCb.isChecked
            // Checks run in this order and stop at the first failure, showing its toast; nothing
            // is sent until all of them pass.
            if (name.isBlank()) return@clickNoRepeat ToastUtils.show("请填写收货人姓名")
            if (phone.isBlank()) return@clickNoRepeat ToastUtils.show("请填写联系电话")
            if (!phone.isMobile()) return@clickNoRepeat ToastUtils.show("请填写正确的电话号码")
            if (region == null) return@clickNoRepeat ToastUtils.show("请选择所在地区")
            if (details.isBlank()) return@clickNoRepeat ToastUtils.show("请填写详细地址")
            // The picker ids are converted to Int for the provinceId, cityId and areaId fields.
            val province = region.first.id.toInt()
            val city = region.second.id.toInt()
            val district = region.third.id.toInt()
            // A loaded address means an edit, so its id is reused with updateAddress; with no
            // address, the Elvis branch calls addAddress with a null id.
            viewModel.address.value?.let {
                viewModel.updateAddress(
                    AddressEdit(
                        id = it.id,
                        name = name,
                        phone = phone,
                        provinceId = province,
                        cityId = city,
                        areaId = district,
                        region = region.first.name + "," + region.second.name + "," + region.third.name,
                        details = details,
                        isDefault = isDefault
                    ),
                    success = { onBackPressed() },
                    fail = {}
                )
            } ?: viewModel.addAddress(
                AddressEdit(
                    id = null,
                    name = name,
                    phone = phone,
                    provinceId = province,
                    cityId = city,
                    areaId = district,
                    region = region.first.name + "," + region.second.name + "," + region.third.name,
                    details = details,
                    isDefault = isDefault
                ),
                success = { onBackPressed() },
                fail = {}
            )
        }
    }

    override fun createObserver() {
        // Only a non-null address fills the form and sets the edit title, with each field showing
        // the stored value.
        observeLiveData(viewModel.address) {
            it?.let { address ->
                binding.titleTv.text = "编辑收货地址"
                binding.nameEt.setText(address.name)
                binding.phoneEt.setText(address.phone)
                binding.regionTv.text = address.region
                binding.detailsEt.setText(address.details)
                binding.defaultCb.isChecked = address.isDefault
            }
        }
    }

    /**
     * Back always finishes with saved under the key "data".
     */
    override fun onBackPressed() = finishWithResult("data" to viewModel.saved)
}
