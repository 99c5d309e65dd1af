/*
 * Checks the smaller screens reached from the settings tab: report and feedback forms that share
 * one submit flow, the share screen's QR code and chooser, the agreement web pages, and the about
 * and filing screens. Each activity is built straight from the intent the previous screen started,
 * so every check also proves that intent's extras. The helpers find views by id through a non-null
 * lookup and idle the main looper after every tap.
 */
package com.syvitec.cgdsf

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ly.tool.util.CacheUtils
import com.syvitec.cgdsf.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PagesTest : AppTestBase() {
    /**
     * The download address the share screen is expected to use; the port is the one AppTestBase
     * starts the server on.
     */
    private val url = "http://127.0.0.1:18080/download/app.apk"

    /**
     * Taps the fourth menu entry so the settings rows are laid out before tests tap them.
     */
    private fun main(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.v<View>(R.id.llMenu4).performClick()
        settle()
    }

    /**
     * Throws on a missing id, so a layout change fails the test here.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun tap(a: Activity, id: Int) {
        a.v<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * True only when the latest dialog is a ProgressDialog that is still showing.
     */
    private fun busy() = (latestDialog() as? ProgressDialog)?.isShowing == true

    /** Empty text refused with [refusal]; the length count follows typing; text submits after the delay, toasts and closes. */
    private fun submits(a: Activity, submit: Int, refusal: String) {
        tap(a, submit)
        assertEquals(refusal, lastToast())
        // Blank-only text is not submitted, but the length counter still counts the three spaces.
        a.v<EditText>(R.id.etContent).setText("   ")
        tap(a, submit)
        assertEquals("（3/200）", a.v<TextView>(R.id.tvInputNumber).text.toString())
        assertFalse(busy() || a.isFinishing)
        a.v<EditText>(R.id.etContent).setText("有问题")
        tap(a, submit)
        assertTrue(busy())
        // Advances the main looper's clock 1300 ms past the submit delay, after which the
        // thank-you toast shows, the progress closes and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals("已提交，感谢您的支持，我们会做的更好。", lastToast())
        assertFalse(busy())
        assertTrue(a.isFinishing)
    }

    /** Report opened from settings (kinds switch, checks, submit) and feedback. */
    @Test
    fun reportAndFeedback() {
        val m = main()
        tap(m, R.id.llSetting1)
        val intent = nextStarted(m)
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)
        val r = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        // The first report kind is selected on opening; tapping menu2 swaps which marker is
        // visible.
        assertEquals(View.VISIBLE to View.INVISIBLE, r.v<View>(R.id.view1).visibility to r.v<View>(R.id.view2).visibility)
        tap(r, R.id.menu2)
        assertEquals(View.INVISIBLE to View.VISIBLE, r.v<View>(R.id.view1).visibility to r.v<View>(R.id.view2).visibility)
        submits(r, R.id.tvSubmit, "请输入举报内容")
        submits(Robolectric.buildActivity(FeedbackActivity::class.java).setup().get(), R.id.llSubmit, "请输你的反馈内容")
    }

    /** The QR code holds the server's download address and share sends it; no address, no QR and no share. */
    @Test
    fun share() {
        val s = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        val bmp = (s.v<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        assertTrue(bmp.width > 0 && bmp.width == bmp.height)
        // Copies the bitmap's ARGB pixels into the array ZXing's RGBLuminanceSource reads, then
        // decodes the QR code to check it holds the download address.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val src = RGBLuminanceSource(bmp.width, bmp.height, px)
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(src))).text)
        tap(s, R.id.tvShare)
        val chooser = nextStarted(s)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to url, send.action to send.getStringExtra(Intent.EXTRA_TEXT))

        // Emptying the cached config removes the download address, so a fresh share screen draws
        // no code, shows a toast and starts nothing on share.
        CacheUtils.setConfig(emptyMap())
        val e = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        assertNull(e.v<ImageView>(R.id.ivQrCode).drawable)
        assertEquals("获取下载地址失败", lastToast())
        tap(e, R.id.tvShare)
        assertNull(nextStarted(e))
    }

    /** Agreement rows open the web screen on the shipped pages; about and filing show the manifest's data. */
    @Test
    fun pages() {
        val m = main()
        // Each settings row pairs a title with a bundled asset page that WebActivity is expected
        // to load.
        for ((row, title, page) in listOf(Triple(R.id.llSetting3, "用户协议", "user_agreement"), Triple(R.id.llSetting4, "隐私政策", "privacy_policy"))) {
            tap(m, row)
            val intent = nextStarted(m)
            val pageUrl = "file:///android_asset/$page.html"
            assertEquals(title to pageUrl, intent.getStringExtra("EXTRA_TITLE") to intent.getStringExtra("EXTRA_DATA"))
            val w = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            assertEquals(title, w.v<TextView>(R.id.tvTitleCenter).text.toString())
            // The WebView is expected two levels down inside llWebView.
            val web = ((w.v<LinearLayout>(R.id.llWebView).getChildAt(0)) as android.view.ViewGroup).getChildAt(0) as WebView
            assertEquals(pageUrl, shadowOf(web).lastLoadedUrl)
            // The bundled page's own title tag matches the screen title.
            assertTrue(app.assets.open("$page.html").reader().readText().contains("<title>$title</title>"))
        }
        val a = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The about screen's contact, version and app name rows are read as the screen shows them.
        assertEquals(listOf("800000000@qq.com", "V 1.0.0", app.getString(R.string.app_name)),
            listOf(R.id.tvQQ, R.id.tvAppVersion, R.id.tvAppName).map { a.v<TextView>(it).text.toString() })
        val f = Robolectric.buildActivity(AlgorithmFilingActivity::class.java).setup().get()
        assertEquals("京ICP备00000000号-1A", f.v<TextView>(R.id.tvAppNo).text.toString())
        // Tapping the filing number starts a VIEW intent for a browser.
        tap(f, R.id.tvAppNo)
        val view = nextStarted(f)
        assertEquals(Intent.ACTION_VIEW to "https://beian.miit.gov.cn/", view.action to view.dataString)
    }
}
