/*
 * Shows the status of a chatelain application passed in as a Chatelain parcel under the "data"
 * intent extra. initData hands the parcel to the view model, and the view model's chatelain
 * LiveData drives createObserver, which fills the text fields and picks a status layout from
 * result. When the application is in the failure state, the apply button reopens
 * MineChatelainActivity with the same object and closes this screen.
 */
package com.dorririx.yanwangge.ui.mine.chatelain.status

import android.content.Intent
import android.os.Bundle
import app.util.clickNoRepeat
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setVisible
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Chatelain
import com.dorririx.yanwangge.databinding.ActivityMineChatelainStatusBinding
import com.dorririx.yanwangge.ui.mine.chatelain.MineChatelainActivity
import viewmodel.ChatelainStatusViewModel

class MineChatelainStatusActivity :
    BaseActivity<ChatelainStatusViewModel, ActivityMineChatelainStatusBinding>() {

    override fun createObserver() {
        // A null value leaves every view untouched.
        observeLiveData(viewModel.chatelain) {
            it?.run {
                binding.nameText.text = name
                binding.phoneText.text = phone
                binding.addressText.text = address
                binding.reasonText.text = reason
                // Any result other than 1, 2 or 3 leaves the status texts empty. Only case 3 shows
                // the divider, the reason row and the apply button, and no branch hides them
                // again.
                when (result) {
                    1 -> {
                        binding.statusText.text = "待审批"
                        binding.statusTipsText.text = "请耐心等平台审批"
                    }

                    2 -> {
                        binding.statusText.text = "成功"
                        binding.statusTipsText.text = "恭喜您成为“城主”"
                    }

                    3 -> {
                        binding.statusText.text = "失败"
                        binding.lineView.setVisible()
                        binding.statusReasonLayout.setVisible()
                        binding.statusReasonText.text = remark
                        binding.statusTipsText.text = "如有疑问，请联系平台客服"
                        binding.applyButton.setVisible()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backImage.setFinishOnClick()
        binding.applyButton.clickNoRepeat {
            // If the view model holds no value yet, the tap does nothing.
            viewModel.chatelain.value?.let {
                startActivity(
                    Intent(this@MineChatelainStatusActivity, MineChatelainActivity::class.java)
                        .putExtras("data" to it)
                )
                // Because this screen is closed, pressing back from the form does not return to
                // this status page.
                finish()
            }
        }
    }

    override fun initData() {
        // The screen closes at once when the intent carries no Chatelain under "data".
        intent?.getParcelableExtra<Chatelain>("data")?.let { viewModel.updateChatelain(it) } ?: finish()
    }

    override fun getStatusBarColor(): Int = R.color.white
}
