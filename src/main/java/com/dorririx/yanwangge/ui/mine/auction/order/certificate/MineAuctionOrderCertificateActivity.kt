package com.dorririx.yanwangge.ui.mine.auction.order.certificate

import a4.e_2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import b2.h_2
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.form.PayCertification
import com.dorririx.yanwangge.data.reponse.AuctionOrderDetail
import com.dorririx.yanwangge.databinding.ActivityMineAuctionOrderCertificatelBinding
import com.dorririx.yanwangge.databinding.ItemMineAuctionOrderCertificateBinding
import image.GlideImageEngine
import java.io.File
import r1.a_2
import toast.ToastUtils
import util.clickNoRepeat
import util.dp2Px
import util.finishWithResult
import util.formatDecimalPlaces
import util.setFinishOnClick
import util.setVisibleIf
import popup.f_2
import widget.SpaceItemDecoration
import widget.dp2px

class MineAuctionOrderCertificateActivity :
    BaseActivity<MineAuctionOrderCertificateActivityViewModel, ActivityMineAuctionOrderCertificatelBinding>() {

    private val photoAdapter = e_2()

    override fun getStatusBarColor(): Int {
        return R.color.white
    }

    /**
     * A type of 0 opens the gallery and any other value opens the camera. This matches the index
     * order of the choices in the popup opened from photoTv.
     */
    fun selectImage(type: Int) {
        if (type == 0) {
            PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .setCompressEngine(CompressFileEngine { context, list, call ->

                    // compress the picked image before it is uploaded
                    vb.e_2.k(context).q(list).l(100).r(object : vb.h_2 {
                        override fun a() {}

                        // If compression fails, the callback receives a null path for the source.
                        override fun b(source: String, e: Throwable) {
                            call?.onCallback(source, null)
                        }

                        // On success, the compressed file's path is handed back to the selector.
                        override fun c(source: String?, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }
                    }).m()

                }).forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // onResult Callback
                        result.firstOrNull()?.let {
                            viewModel.loading.l(Pair(true, "正在上传"))
                            // The loading state is cleared whether or not the upload succeeds. A
                            // null path means the upload failed, and then no image is added.
                            observeLiveData(appViewModel.uploadFile(it.fileName, it.compressPath)) { path ->
                                viewModel.loading.l(Pair(false, ""))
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

        } else {

            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setCompressEngine(CompressFileEngine { context, list, call ->

                // compress the captured photo before it is uploaded
                vb.e_2.k(context).q(list).l(100).r(object : vb.h_2 {
                    override fun a() {}

                    override fun b(source: String, e: Throwable) {
                        call?.onCallback(source, null)
                    }

                    override fun c(source: String?, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }
                }).m()

            }).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Same flow as the gallery branch: only the first captured photo is uploaded.
                    result.firstOrNull()?.let {
                        viewModel.loading.l(Pair(true, "正在上传"))
                        observeLiveData(appViewModel.uploadFile(it.fileName, it.compressPath)) { path ->
                            viewModel.loading.l(Pair(false, ""))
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
            // Without an item animator, no add or remove animations run when the list is replaced.
            recyclerView.itemAnimator = null
            val size = recyclerView.dp2px(104f)
            val space = 9f.dp2Px
            recyclerView.addItemDecoration(SpaceItemDecoration(size, space))

            photoAdapter.k0(String::class.java, object : QuickViewBindingItemBinder<String, ItemMineAuctionOrderCertificateBinding>() {
                @SuppressLint("SetTextI18n")
                override fun convert(
                    holder: QuickViewBindingItemBinder.BinderVBHolder<ItemMineAuctionOrderCertificateBinding>,
                    data: String
                ) {
                    holder.viewBinding.imageIv.let { im ->
                        a_2.a(im.context).b(
                            h_2.a_2(im.context).b(data).l(im).a()
                        )
                    }

                    holder.viewBinding.removeIv.clickNoRepeat {
                        // The image is removed by its path value, not by its position.
                        viewModel.removeImage(data)
                    }

                    holder.viewBinding.imageIv.clickNoRepeat {
                        f_2.a_2(activity).h(holder.viewBinding.imageIv, data, GlideImageEngine()).M()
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
                // array must match the type check there.
                f_2.a_2(this@MineAuctionOrderCertificateActivity).n(false)
                    .b("凭证", arrayOf("相册", "拍照")) { position, _ ->
                        selectImage(position)
                    }.M()
            }

            submitTv.clickNoRepeat {
                // The warning below shows whenever this chain yields null: no image list, an empty
                // list, or no order detail. In those cases nothing is submitted.
                viewModel.images.value?.run {
                    takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // Uploaded paths are joined with commas, so ["a.jpg", "b.jpg"] becomes
                        // "a.jpg,b.jpg". The same string goes to the server and back to the caller
                        // under "data".
                        it.joinToString(",")
                    }?.let { payCertification ->
                        viewModel.detail.value?.run {

                            viewModel.submitPayCertification(PayCertification(id, payCertification), {
                                // The screen closes only after a successful submit; the failure
                                // callback leaves it open.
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
        // Without an order detail there is nothing to show or submit, so the screen closes at
        // once.
        val detail = intent.getParcelableExtra<AuctionOrderDetail>("data")
        if (detail != null) {
            viewModel.showDetail(detail)
        } else {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observeLiveData(viewModel.detail) {
            it?.let {
                binding.apply {
                    bankNoTv.text = it.bankNo
                    accountNameTv.text = it.bankCardAccountName
                    bankNameTv.text = it.bankName
                    bankBranchTv.text = it.bankBranch
                    priceTv.text = "￥${it.price.formatDecimalPlaces(2)}"
                }
            }
        }

        observeLiveData(viewModel.images) {
            photoAdapter.Z(it)
            binding.apply {
                // The add button stays visible only while fewer than 6 images are attached; a null
                // list hides it as well.
                photoTv.setVisibleIf(it?.takeIf { it.size < 6 } != null)
            }
        }
    }


}
