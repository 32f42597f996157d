/*
 * Lets a user attach payment-proof images to an auction order and submit them. The order detail
 * arrives as a Parcelable intent extra and is handed to the view model, and an observer renders
 * its bank fields and price. Choosing an image from the gallery or camera compresses it with
 * Luban, uploads it through appViewModel.uploadFile, and adds the returned path to the view
 * model's image list. A second observer feeds that list into photoAdapter and hides the add button
 * once six images are attached. Submit joins the paths with commas, sends them with the order id,
 * and finishes with that string as the result.
 */
package com.dorririx.yanwangge.ui.mine.auction.order.certificate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.PayCertification
import com.dorririx.yanwangge.data.reponse.AuctionOrderDetail
import com.dorririx.yanwangge.databinding.ActivityMineAuctionOrderCertificatelBinding
import com.dorririx.yanwangge.databinding.ItemMineAuctionOrderCertificateBinding
import decoration.DpUtils
import decoration.SpaceItemDecoration
import helper.ToastUtils
import java.io.File
import app.util.clickNoRepeat
import app.util.dp2px
import app.util.finishWithResult
import app.util.formatDecimalPlaces
import app.util.setFinishOnClick
import app.util.setVisibleIf
import popup.XPopupConfig
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import viewer.ImageViewerLoader

/**
 * Screen state lives in the view model supplied through BaseActivity. Image paths and the order
 * detail are read back only through its LiveData getters, so the UI and the submit step always see
 * the same list.
 */
class MineAuctionOrderCertificateActivity :
    BaseActivity<MineAuctionOrderCertificateActivityViewModel, ActivityMineAuctionOrderCertificatelBinding>() {

    /**
     * Holds only String paths, through the binder registered in initView. The images observer
     * replaces its whole list, so removing an item goes through viewModel.removeImage rather than
     * through the adapter.
     */
    private val photoAdapter = BaseBinderAdapter()

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    /**
     * A position of 0 opens the gallery and any other value opens the camera. This matches the index
     * order of the choices in the popup opened from photoTv.
     */
    fun selectImage(position: Int) {
        // The gallery branch uses openSystemGallery with forSystemResult and single selection,
        // while the camera branch uses openCamera with forResult. Both attach the same compress
        // engine and the same upload callback.
        if (position == 0) {
            PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(CompressFileEngine { context, list, call ->

                    // compress the picked image before it is uploaded
                    Luban.with(context).load(list).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}

                        // On a compression error the callback gets null as the compressed path for
                        // that source. On success it gets the absolute path of the compressed
                        // file.
                        override fun onError(source: String, e: Throwable) {
                            call?.onCallback(source, null)
                        }

                        override fun onSuccess(source: String?, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }
                    }).launch()

                }).forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // onResult Callback
                        result.firstOrNull()?.let {
                            // Only the first result is used. The loading overlay is shown before
                            // the upload starts and cleared in the callback whatever the outcome.
                            viewModel.loading.postValue(Pair(true, "正在上传"))
                            // Uploads the compressed path, not the original. A null path from the
                            // returned LiveData counts as failure, so the image list grows only
                            // after a successful upload.
                            observeLiveData(appViewModel.uploadFile(it.fileName, it.compressPath)) { path ->
                                viewModel.loading.postValue(Pair(false, ""))
                                if (path != null) {
                                    ToastUtils.showSuccess("上传成功")
                                    viewModel.addImage(path)
                                } else {
                                    ToastUtils.showError("上传失败")
                                }
                            }
                        }

                    }

                    // Cancelling leaves the image list untouched and shows no loading state.
                    override fun onCancel() {
                        // onCancel Callback
                    }
                })

        } else {

            // Same compress-then-upload flow as the gallery branch, but without an explicit
            // selection mode.
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(CompressFileEngine { context, list, call ->

                // compress the captured photo before it is uploaded
                Luban.with(context).load(list).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}

                    override fun onError(source: String, e: Throwable) {
                        call?.onCallback(source, null)
                    }

                    override fun onSuccess(source: String?, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }
                }).launch()

            }).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.firstOrNull()?.let {
                        viewModel.loading.postValue(Pair(true, "正在上传"))
                        // Identical upload handling to the gallery branch. The uploaded path is
                        // added only when it is non-null.
                        observeLiveData(appViewModel.uploadFile(it.fileName, it.compressPath)) { path ->
                            viewModel.loading.postValue(Pair(false, ""))
                            if (path != null) {
                                ToastUtils.showSuccess("上传成功")
                                viewModel.addImage(path)
                            } else {
                                ToastUtils.showError("上传失败")
                            }
                        }
                    }
                }

                override fun onCancel() {
                    // onCancel Callback
                }
            })
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            backIv.setFinishOnClick()
            recyclerView.adapter = photoAdapter
            // With no item animator, each setList from the images observer redraws the grid
            // without change animations.
            recyclerView.itemAnimator = null
            // The column gap is computed from the recycler and a 104f item width. Together with a
            // 9dp spacing, it feeds the grid's item decoration.
            val size = DpUtils.columnGap(recyclerView, 104f)
            val space = 9f.dp2px
            recyclerView.addItemDecoration(SpaceItemDecoration(size, space))

            // The binder is keyed on String, so each path in the list renders as one thumbnail
            // cell.
            photoAdapter.addItemBinder(String::class.java, object : QuickViewBindingItemBinder<String, ItemMineAuctionOrderCertificateBinding>() {
                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: QuickViewBindingItemBinder.BinderVBHolder<ItemMineAuctionOrderCertificateBinding>,
                    data: String
                ) {
                    // The stored string is passed to Coil unchanged, so each cell shows whatever
                    // path or URL the upload returned.
                    holder.viewBinding.imageIv.let { im ->
                        Coil.imageLoader(im.context).enqueue(
                            ImageRequest.Builder(im.context).data(data).target(im).build()
                        )
                    }

                    // Removal goes to the view model by value. The images observer then rebuilds
                    // the grid and can show the add button again.
                    holder.viewBinding.removeIv.clickNoRepeat {
                        viewModel.removeImage(data)
                    }

                    holder.viewBinding.imageIv.clickNoRepeat {
                        // Opens a full-screen viewer for this path, anchored on the tapped
                        // thumbnail.
                        XPopupConfig.Builder(activity).buildImageViewer(holder.viewBinding.imageIv, data, ImageViewerLoader()).show()
                    }
                }

                override fun onCreateViewBinding(
                    layoutInflater: LayoutInflater,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemMineAuctionOrderCertificateBinding {
                    return ItemMineAuctionOrderCertificateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            }, null)

            photoTv.clickNoRepeat {
                // The choice position is passed straight to selectImage, so the order of this
                // array must match the position check there.
                XPopupConfig.Builder(this@MineAuctionOrderCertificateActivity).setHasShadow(false)
                    .buildSimpleBottomList("凭证", arrayOf("相册", "拍照")) { position, _ ->
                        selectImage(position)
                    }.show()
            }

            submitTv.clickNoRepeat {
                // The chain yields null, and so shows the warning, when the list is null or empty
                // and also when the detail is null. For example, paths a and b are sent as "a,b".
                viewModel.getImages().value?.run {
                    takeIf {
                        it.isNotEmpty()
                    }?.let {
                        it.joinToString(",")
                    }?.let { payCertification ->
                        viewModel.getDetail().value?.run {

                            // Uses the id from the rendered order detail. On success the screen
                            // finishes with the joined string under "data". The failure callback
                            // is empty, so the screen stays open.
                            viewModel.payCertification(PayCertification(id, payCertification), {
                                finishWithResult("data" to payCertification)
                            }, {

                            })

                        }
                    }
                } ?: kotlin.run {
                    ToastUtils.showWarning("请添加付款凭证")
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun afterInit() {
        // Without a detail extra the screen closes at once. Otherwise showDetail triggers the
        // detail observer below.
        val detail = intent.getParcelableExtra<AuctionOrderDetail>("data")
        if (detail != null) {
            viewModel.showDetail(detail)
        } else {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // A null detail leaves the fields as they are.
        observeLiveData(viewModel.getDetail()) {
            it?.let {
                binding.apply {
                    bankNoTv.text = it.bankNo
                    accountNameTv.text = it.bankCardAccountName
                    bankNameTv.text = it.bankName
                    bankBranchTv.text = it.bankBranch
                    // The price is shown with two decimal places and a currency sign prefix.
                    priceTv.text = "￥${it.price.formatDecimalPlaces(2)}"
                }
            }
        }

        observeLiveData(viewModel.getImages()) {
            // The adapter always mirrors the view model list, so adding and removing take effect
            // here and not at the call sites.
            photoAdapter.setList(it)
            binding.apply {
                // The add button stays visible only while fewer than 6 images are attached; a null
                // list (no certificate yet) counts as none.
                photoTv.setVisibleIf((it?.size ?: 0) < 6)
            }
        }
    }


}
