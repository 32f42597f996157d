/*
 * Shows the user's invitation card with avatar, nickname, invite code and a QR code built from a
 * server-supplied string, and shares a snapshot of the card to WeChat. createObserver fills the
 * views from appViewModel's user and from the view model's getInvite result. The QR is drawn only
 * after codeIv has been laid out, so its pixel size is known. Tapping share renders shareView into
 * a bitmap and passes it to shareToWeChat. A failed invite request shows a toast and closes the
 * screen.
 */
package com.dorririx.yanwangge.ui.mine.invite

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.doOnLayout
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import helper.ToastUtils
import com.peldevo.core.utils.TimeUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.databinding.ActivityMineInviterBinding
import statusbar.StatusBarUtils
import app.util.clickNoRepeat
import app.util.setFinishOnClick
import state.ResultState
import java.io.ByteArrayOutputStream
import java.util.Hashtable

class MineInviterActivity : BaseActivity<MineInviterActivityViewModel, ActivityMineInviterBinding>() {

    /**
     * Encodes content as a QR code into a width by height ARGB bitmap, painting set matrix cells
     * with codeColor and the rest with backgroundColor. Returns null for blank content or when the
     * writer throws WriterException; other exceptions are not caught.
     */
    fun createQrBitmap(
        content: CharSequence, width: Int, height: Int,
        border: Int = 1, backgroundColor: Int = Color.WHITE, codeColor: Int = Color.BLACK
    ): Bitmap? {
        try {
            if (content.isBlank()) return null
            val hints: Hashtable<EncodeHintType, Any> = Hashtable()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // The margin is passed as a string of border, so the default of 1 gives a one-module
            // quiet zone instead of the writer's default margin.
            hints[EncodeHintType.MARGIN] = "$border"
            val bitMatrix =
                QRCodeWriter().encode("$content", BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index matching the stride passed to setPixels: with width 200,
                        // the cell at x = 5, y = 2 goes to 2 * 200 + 5 = 405.
                        pixels[y * width + x] = codeColor
                    } else {
                        pixels[y * width + x] = backgroundColor
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()
        // Light status bar icons on this screen.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            StatusBarUtils.makeTransparent(this@MineInviterActivity)
            init()
        }
        binding.shareBt.clickNoRepeat {
             // The snapshot copies whatever shareView shows at tap time, including the avatar and
             // QR only if they have loaded; createBitmap needs shareView to have non-zero width
             // and height.
             val bitmap = Bitmap.createBitmap(
                 binding.shareView.width,
                 binding.shareView.height,
                 Bitmap.Config.ARGB_8888
             )
              val canvas = Canvas(bitmap)
             binding.shareView.draw(canvas)
             shareToWeChat(bitmap)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observe(appViewModel.user) { user ->
            if (user != null) {
                val imageView = binding.avatarIv
                val loader = Coil.imageLoader(imageView.context)
                // Coil loads the avatar asynchronously with a circle crop; the same default image
                // shows while loading, on error, and when user.avatar is null.
                val builder = ImageRequest.Builder(imageView.context).data(user.avatar).target(imageView)
                builder.placeholder(R.mipmap.morentx)
                builder.error(R.mipmap.morentx)
                builder.fallback(R.mipmap.morentx)
                builder.transformations(CircleCropTransformation())
                loader.enqueue(builder.build())
                binding.nicknameTv.text = user.nickname
                // Falls back to the user's id when inviteCode is null.
                binding.invitationCode.text = "邀请码：${user.inviteCode ?: user.id}"
            }
        }
        observe(viewModel.getInvite()) { state ->
            if (state is ResultState.Success) {
                val content = state.data
                if (content != null) {
                    // The QR code is sized to codeIv's width and height once it is laid out. A null
                    // result leaves the previous image in place.
                    binding.codeIv.doOnLayout { code ->
                        createQrBitmap(content, code.width, code.height)?.let {
                            binding.codeIv.setImageBitmap(it)
                        }
                    }
                }
            } else if (state is ResultState.Error) {
                // On any request error the screen closes, so no card is shown without an invite
                // string.
                ToastUtils.show("请求失败")
                finish()
            }
        }
    }



    // 分享到微信
    fun shareToWeChat(bitmap: Bitmap) {
        val wxImage = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.title = "爱心赠送爱心"
        msg.description = "阎王阁优品 您身边的好物平台"
        msg.mediaObject = wxImage

        val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 108, 192, true)
        // The thumbnail must be made before this recycle, since scaling a recycled bitmap fails.
        bitmap.recycle()

        ByteArrayOutputStream().use { baos ->
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            msg.thumbData = baos.toByteArray()
        }

        val req = SendMessageToWX.Req().apply {
            transaction = TimeUtils.formatNow()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession // 会话类型
        }

     // Sent through the WeChat API object held by appViewModel; the return value of sendReq is
     // ignored.
     appViewModel.getWxApi().sendReq(req)
    }
}
