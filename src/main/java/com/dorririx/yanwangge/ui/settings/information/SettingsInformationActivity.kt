/*
 * Lets the user change their avatar and edit their nickname and bank-card fields, then saves them
 * all in one update. The form is filled from the shared user LiveData in createObserver, and the
 * current avatar URL is kept in avatarIv.tag. An avatar picked from the gallery or the camera is
 * cropped square, uploaded through appViewModel.uploadFile, and its URL replaces that tag. Saving
 * checks the bank fields, sends a UserUpdate through the view model, refreshes the shared user and
 * closes the screen.
 */
package com.dorririx.yanwangge.ui.settings.information

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import helper.RegexUtils
import helper.ToastUtils
import coil.load
import coil.transform.CircleCropTransformation
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.UserUpdate
import com.dorririx.yanwangge.databinding.ActivitySettingsInformationBinding
import app.util.clickNoRepeat
import app.util.setFinishOnClick
import popup.XPopupConfig

class SettingsInformationActivity :
    BaseActivity<SettingsInformationActivityViewModel, ActivitySettingsInformationBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()

        binding.avatarLl.clickNoRepeat {
            showAvatarDialog()
        }

        binding.saveBt.clickNoRepeat {
            submitBankInfo()
        }
    }

    /**
     * selectAvatar treats position 0, the first entry, as the gallery and any other position as
     * the camera.
     */
    private fun showAvatarDialog() {
        XPopupConfig.Builder(this)
            .setHasShadow(false)
            .buildSimpleBottomList("头像", arrayOf("相册", "拍照")) { position, _ ->
                selectAvatar(position)
            }
            .show()
    }

    /**
     * Submits the whole form (avatar URL, nickname and the four bank fields), not only bank data.
     */
    private fun submitBankInfo() {
        // takeIf turns a blank entry into null, so an empty field is sent as null rather than as
        // an empty string.
        val bankNo = binding.bankNoTv.text.toString().trim().takeIf { it.isNotBlank() }
        val bankName = binding.bankNameTv.text.toString().trim().takeIf { it.isNotBlank() }
        val bankBranch = binding.bankBranchTv.text.toString().trim().takeIf { it.isNotBlank() }
        val bankCardAccountName = binding.bankCardAccountNameTv.text.toString().trim().takeIf { it.isNotBlank() }

        // The bank fields are all-or-nothing. If every field is empty, the form saves directly.
        // Otherwise checks run in order (number, number format, bank name, branch, account name)
        // and stop at the first failure with one toast. For example, if only the bank name is
        // filled, the user gets the card-number error.
        if (bankNo.isNullOrBlank() && bankName.isNullOrBlank() && bankBranch.isNullOrBlank() && bankCardAccountName.isNullOrBlank()) {
            // 允许全部留空保存，等同于不填写
        } else {
            if (bankNo.isNullOrBlank()) {
                ToastUtils.showError("请填写银行卡号")
                return
            }
            // bankNo is smart-cast to non-null here because the blank check above returned.
            if (!RegexUtils.isBankCardNo(bankNo)) {
                ToastUtils.showError("请填写正确的银行卡号")
                return
            }
            if (bankName.isNullOrBlank()) {
                ToastUtils.showError("请填写银行名称")
                return
            }
            if (bankBranch.isNullOrBlank()) {
                ToastUtils.showError("请填写开卡支行名称")
                return
            }
            if (bankCardAccountName.isNullOrBlank()) {
                ToastUtils.showError("请填写银行卡户名")
                return
            }
        }

        // The avatar comes from avatarIv.tag, set by createObserver or by a successful upload; a
        // null tag sends a null avatar. The nickname is sent as typed, even if empty.
        viewModel.userUpdate(
            UserUpdate(
                binding.avatarIv.tag?.toString(),
                binding.nicknameTv.text.toString(),
                null,
                null,
                bankNo,
                bankName,
                bankBranch,
                bankCardAccountName
            ),
            {
                // Refreshing the shared user before finish lets other observers of
                // appViewModel.user pick up the saved values.
                appViewModel.refreshUser()
                ToastUtils.showSuccess("修改成功")
                finish()
            },
            {
                // request toasts a server refusal itself; a thrown error (network, parse) carries
                // its cause and is shown here.
                if (it.cause != null) ToastUtils.showError(it.msg)
            }
        )
    }

    private fun selectAvatar(position: Int) {
        if (position == 0) {
            PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    cropGalleryAvatar(fragment, srcUri, destinationUri, dataSource, requestCode)
                }
                .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Single selection, so only the first item matters; an empty result does
                        // nothing.
                        result.firstOrNull()?.let { media ->
                            viewModel.loading.postValue(true to "正在上传")
                            // Uploads cutPath, the cropped file, so it relies on the crop engine
                            // having run. The loading state is cleared in the callback whether the
                            // upload succeeds or fails.
                            this@SettingsInformationActivity.observeLiveData(appViewModel.uploadFile(media.fileName, media.cutPath)) { url ->
                                viewModel.loading.postValue(false to "")
                                if (url != null) {
                                    ToastUtils.showSuccess("上传成功")
                                    binding.avatarIv.load(url) {
                                        transformations(CircleCropTransformation())
                                    }
                                    // Storing the URL in the tag is what makes submitBankInfo send
                                    // the new avatar; the profile itself changes only on save.
                                    binding.avatarIv.tag = url
                                } else {
                                    ToastUtils.showError("上传失败")
                                }
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
        } else {
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    cropCameraAvatar(fragment, srcUri, destinationUri, dataSource, requestCode)
                }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        result.firstOrNull()?.let { media ->
                            viewModel.loading.postValue(true to "正在上传")
                            this@SettingsInformationActivity.observeLiveData(appViewModel.uploadFile(media.fileName, media.cutPath)) { url ->
                                viewModel.loading.postValue(false to "")
                                if (url != null) {
                                    ToastUtils.showSuccess("上传成功")
                                    // Same flow as the gallery branch, except the image load is
                                    // posted to the UI thread.
                                    runOnUiThread {
                                        binding.avatarIv.load(url) {
                                            transformations(CircleCropTransformation())
                                        }
                                    }
                                    binding.avatarIv.tag = url
                                } else {
                                    ToastUtils.showError("上传失败")
                                }
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Forces a 1:1 crop with a circular overlay to match the circle-cropped display. The fragment
     * and requestCode from PictureSelector route the crop result back to it.
     */
    private fun cropGalleryAvatar(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        UCrop.of(srcUri, destinationUri, dataSource).apply {
            withOptions(UCrop.Options().apply {
                withAspectRatio(1f, 1f)
                setCircleDimmedLayer(true)
            })
            start(activity, fragment,requestCode)
        }
    }

    /**
     * Uses the same crop options as cropGalleryAvatar; only the selector flow that calls it
     * differs.
     */
    private fun cropCameraAvatar(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        UCrop.of(srcUri, destinationUri, dataSource).apply {
            withOptions(UCrop.Options().apply {
                withAspectRatio(1f, 1f)
                setCircleDimmedLayer(true)
            })
            start(activity, fragment, requestCode)
        }
    }

    override fun createObserver() {
        // Runs on every emission, including the refresh after saving, so a new value overwrites
        // any unsaved edits. A null user leaves the fields as they are.
        observeLiveData(appViewModel.user) { user ->
            user?.run {
                binding.avatarIv.load(avatar) {
                    // The same default image covers loading, a failed load and a null avatar URL.
                    placeholder(R.mipmap.morentx)
                    error(R.mipmap.morentx)
                    fallback(R.mipmap.morentx)
                    transformations(CircleCropTransformation())
                }
                binding.avatarIv.tag = avatar
                // Setting the nickname as the hint too keeps the old name visible, greyed, if the
                // user clears the field.
                binding.nicknameTv.hint = nickname
                binding.nicknameTv.setText(nickname)
                binding.bankNoTv.setText(bankNo)
                binding.bankNameTv.setText(bankName)
                binding.bankBranchTv.setText(bankBranch)
                binding.bankCardAccountNameTv.setText(bankCardAccountName)
            }
        }
    }

    override fun getStatusBarColor(): Int {
        // Returns a color resource ID, not a resolved color value.
        return R.color.white
    }
}
