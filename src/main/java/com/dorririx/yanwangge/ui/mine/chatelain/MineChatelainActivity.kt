/*
 * Collects a chatelain application made up of a name, an address and a reason. afterInit fills in
 * the phone number from the current user and fills in the name only when the user's certification
 * has status 2. It takes the address and reason from a Chatelain passed under "data".
 * onSubmitClick checks the three trimmed fields and sends a ChatelainFrom through the view model.
 * A non-null result opens a tips dialog whose confirm button closes the screen.
 */
package com.dorririx.yanwangge.ui.mine.chatelain

import android.os.Bundle
import android.view.View
import app.util.clickNoRepeat
import app.util.setFinishOnClick
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.ChatelainFrom
import com.dorririx.yanwangge.data.reponse.Chatelain
import com.dorririx.yanwangge.databinding.ActivityMineChatelainBinding
import com.dorririx.yanwangge.ui.dialog.DialogTips
import popup.XPopupConfig
import helper.ToastUtils

class MineChatelainActivity :
    BaseActivity<MineChatelainActivityViewModel, ActivityMineChatelainBinding>() {
    override fun getStatusBarColor(): Int = R.color.white

    override fun afterInit() {
        appViewModel.user.value?.apply {
            binding.phoneText.setText(username)
        }
        // The fail callback is empty, so a failed lookup leaves nameText unchanged.
        viewModel.getCertification({
            if (it?.status == 2) {//已认证 显示名字
                binding.nameText.setText(it?.name)
            }
        }, {})

        intent.getParcelableExtra<Chatelain>("data")?.apply {
            binding.addressEdit.setText(address)
            binding.reasonEdit.setText(reason)
        }
    }

    /**
     * 提交点击事件
     */
    private fun onSubmitClick(it: View) {
        val name = binding.nameText.text.toString().trim()
        //地址
        val address = binding.addressEdit.text.toString().trim()
        //申请理由
        val reason = binding.reasonEdit.text.toString().trim()
        // Checks run in order and stop at the first blank field. For example, with name "Li",
        // address "  " and any reason, only "请填写详细地址" is shown and nothing is sent.
        when {
            name.isBlank() -> {
                ToastUtils.show("请填写姓名")
                return
            }
            address.isBlank() -> {
                ToastUtils.show("请填写详细地址")
                return
            }
            reason.isBlank() -> {
                ToastUtils.show("请填写申请理由")
                return
            }
            else -> {
                // The trimmed values are sent, and the fail lambda passed here does nothing.
                viewModel.submitChatelain(
                    ChatelainFrom(name, address, reason),
                    {
                        // A null success result shows no dialog, and the screen stays open.
                        it?.apply {
                            //提示
                            XPopupConfig.Builder(this@MineChatelainActivity)
                                .setHasShadow(false)
                                .applyTo(
                                    DialogTips(
                                        context = mActivity,
                                        title = "提交成功",
                                        content = "申请信息提交成功。\n请耐心等待平台客服联系。",
                                        confirm = "我知道了",
                                        callback = {
                                            finish()
                                        }
                                    )
                                )
                                .show()
                        }
                    },
                    {}
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backImage.setFinishOnClick()
        binding.applyButton.clickNoRepeat(listener = ::onSubmitClick)
    }
}
