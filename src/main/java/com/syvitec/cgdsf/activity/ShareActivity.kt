package com.syvitec.cgdsf.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.databinding.ActivityShareBinding
import com.ly.tool.constants.Constant
import com.ly.tool.ext.toast
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ShareFileUtils

/**
 * Shows the app's download address from the server config as a QR code and shares it as text.
 */
class ShareActivity : BaseAdActivity<ActivityShareBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        setTitleCenter("分享应用")

        // The address is read once; without it the QR view stays empty and sharing is refused.
        val url = CacheUtils.getConfigString(Constant.APP_DOWNLOAD_URL)
        if (url.isNullOrEmpty()) {
            binding.ivQrCode.setImageDrawable(null)
            toast("获取下载地址失败")
        } else {
            // 500 px square. createQrCode may return a larger bitmap if the code needs more
            // modules.
            binding.ivQrCode.setImageBitmap(createQrCode(url, 500))
        }

        binding.tvShare.setOnClickListener {
            // Checked again because the listener is attached even when there is no address.
            if (url.isNullOrEmpty()) {
                toast("获取下载地址失败")
            } else {
                ShareFileUtils.shareText(context, url)
            }
        }
    }

    /**
     * Draws [text] as a black-on-white QR code of [size] x [size] pixels.
     */
    private fun createQrCode(text: String, size: Int): Bitmap {
        // encode can return a matrix larger than size, so the width and height are read back from
        // it.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val width = matrix.width
        val height = matrix.height
        // The pixel array is row-major: index it is x = it % width, y = it / width. With width
        // 500, index 1001 is x 1, y 2.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    override fun createObserver() {
    }
}
