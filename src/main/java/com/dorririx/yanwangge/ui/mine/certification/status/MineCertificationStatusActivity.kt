/*
 * Shows the status of a real-name certification passed in as a Certification parcelable under the
 * "data" extra. afterInit fills in the name and ID number, loads both ID photos with Coil, and
 * colours the status text by status code. On failure it also shows the reason and a resubmit
 * button, whose handler opens MineCertificationActivity and closes this screen. If the extra is
 * missing, no field is filled in.
 */
package com.dorririx.yanwangge.ui.mine.certification.status

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.util.clickNoRepeat
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setVisible
import coil.Coil
import coil.request.ImageRequest
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Certification
import com.dorririx.yanwangge.databinding.ActivityMineCertificationStatusBinding
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import viewmodel.BaseViewModel

class MineCertificationStatusActivity :
    BaseActivity<BaseViewModel, ActivityMineCertificationStatusBinding>() {
    override fun getStatusBarColor(): Int = R.color.white

    @SuppressLint("SetTextI18n")
    override fun afterInit() {
        // apply makes the Certification the receiver, so reason in the failure branch is its
        // field.
        intent.getParcelableExtra<Certification>("data")?.apply {
            //姓名
            binding.nameText.text = "姓名：${this.name}"
            //身份证号
            binding.identityText.text = "身份证号码：${this.identityCard}"
            //身份证照片
            Coil.imageLoader(binding.cardPositiveImage.context).enqueue(
                ImageRequest.Builder(binding.cardPositiveImage.context)
                    .data(this.cardPositiveUrl)
                    .target(binding.cardPositiveImage)
                    .build()
            )
            Coil.imageLoader(binding.cardBackImage.context).enqueue(
                ImageRequest.Builder(binding.cardBackImage.context)
                    .data(this.cardBackUrl)
                    .target(binding.cardBackImage)
                    .build()
            )
            //认证状态 1.待审核 2.认证成功 其他.认证失败
            when (this.status) {
                1 -> {
                    binding.statusText.text = "待审核"
                    binding.statusText.setTextColor(Color.parseColor("#1F8EFF"))
                }
                2 -> {
                    binding.statusText.text = "认证成功"
                    binding.statusText.setTextColor(Color.parseColor("#FF7E00"))
                }
                else -> {
                    binding.statusText.text = "认证失败"
                    binding.statusText.setTextColor(Color.parseColor("#F20000"))
                    binding.reasonForFailureText.setVisible()
                    binding.reasonForFailureText.text = "失败原因：${reason}"
                    binding.submitButton.setVisible()
                }
            }
        }
    }

    /**
     *重新提交
     */
    private fun onResubmitClick(it: View) {
        // Finishing here means that going back from the form does not return to this status
        // screen.
        startActivity(Intent(this, MineCertificationActivity::class.java).putExtras())
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backImage.setFinishOnClick()
        binding.submitButton.clickNoRepeat(listener = ::onResubmitClick)
    }
}
