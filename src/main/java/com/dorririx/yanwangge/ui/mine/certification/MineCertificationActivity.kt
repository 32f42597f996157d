/*
 * Collects the certification input and hands it to the view model. Tapping a card image records
 * the wanted side in pickingFront and opens the system content picker. The picked image is copied
 * into the cache directory and uploaded through appViewModel, and the returned URL is stored on
 * the view model for that side. Card images are redrawn whenever the view model's certification
 * apply LiveData emits.
 */
package com.dorririx.yanwangge.ui.mine.certification

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.util.clickNoRepeat
import app.util.setFinishOnClick
import coil.load
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Certification
import com.dorririx.yanwangge.databinding.ActivityMineCertificationBinding
import helper.ToastUtils
import java.io.File

/**
 * Real-name certification form: name, ID number and both sides of the ID card, uploaded and then
 * submitted. A rejected certification passed as "data" fills the form.
 */
class MineCertificationActivity :
    BaseActivity<MineCertificationActivityViewModel, ActivityMineCertificationBinding>() {

    /**
     * Records which card side the next picked image belongs to. It is saved across recreation
     * because the picker result can arrive in a new instance of the activity.
     */
    private var pickingFront = true

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts. A null uri, as from a cancelled pick, uploads nothing.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { upload(it, pickingFront) }
    }

    override fun getStatusBarColor(): Int = R.color.white

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("picking_front", pickingFront)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        // Defaults to true, the front side, on a first start; otherwise it restores the side
        // chosen before recreation.
        pickingFront = savedInstanceState?.getBoolean("picking_front", true) ?: true
        intent.getParcelableExtra<Certification>("data")?.let {
            binding.nameEt.setText(it.name)
            binding.identityCardEt.setText(it.identityCard)
            viewModel.loadCertificationImages(it)
        }
        binding.cardPositiveIv.clickNoRepeat { pick(true) }
        binding.cardBackIv.clickNoRepeat { pick(false) }
        binding.submitBt.clickNoRepeat { submit() }
    }

    override fun createObserver() {
        observeLiveData(viewModel.getCertificationApply()) {
            binding.cardPositiveIv.load(it.cardPositiveUrl)
            binding.cardBackIv.load(it.cardBackUrl)
        }
    }

    private fun pick(front: Boolean) {
        pickingFront = front
        picker.launch("image/*")
    }

    /**
     * Copies the picked image to a file, uploads it and keeps its URL for the side it shows.
     */
    private fun upload(uri: Uri, front: Boolean) {
        // The millisecond timestamp gives picks made at different times different file names in
        // cacheDir.
        val file = File(cacheDir, "card_${System.currentTimeMillis()}.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // A null URL from the upload only shows a toast; neither side's URL on the view model
        // changes.
        observeLiveData(appViewModel.uploadFile(file.name, file.path)) { url ->
            when {
                url == null -> ToastUtils.show("上传失败")
                front -> viewModel.setCardPositiveUrl(url)
                else -> viewModel.setCardBackUrl(url)
            }
        }
    }

    private fun submit() {
        // If no apply value is loaded yet, submit returns without sending anything. Otherwise only
        // name and identityCard are replaced, and every other field keeps its current value.
        val apply = (viewModel.applyLiveData.value ?: return).copy(
            name = binding.nameEt.text.toString(),
            identityCard = binding.identityCardEt.text.toString()
        )
        // On success the screen closes. The failure callback is empty, so nothing here reacts to a
        // failed submit.
        viewModel.submitCertification(apply, { finish() }, {})
    }
}
