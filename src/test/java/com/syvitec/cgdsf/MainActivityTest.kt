/*
 * Runs one MainActivity session from first launch: the notice dialog, the bottom menu's tab
 * switching and colours, and the two-step back exit. It then builds a second MainActivity to check
 * that the notice does not appear again. That last check depends on what the first launch stored
 * during this same test.
 */
package com.syvitec.cgdsf

import android.graphics.Color
import com.syvitec.cgdsf.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTestBase() {
    /** Risk notice on first launch only, the bottom menu switches and highlights tabs, back twice exits. */
    @Test
    fun startTabsNoticeAndBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The notice is expected as the latest dialog right after the first start.
        val notice = latestDialog()!!
        assertTrue(notice.isShowing)
        clickText(notice.window!!.decorView, "知道了")
        assertFalse(notice.isShowing)

        val b = activity.binding
        val root = activity.window.decorView
        assertTrue(texts(root).contains("推荐角色"))
        b.llMenu3.performClick()
        settle()
        // llMenu3 selects page index 2, counting from 0.
        assertEquals(2, b.pager.currentItem)
        assertEquals(Color.WHITE, b.tvMenu3.currentTextColor)
        // The selected tab's label turns white while the others return to #999999.
        assertEquals(Color.parseColor("#999999"), b.tvMenu1.currentTextColor)
        assertTrue(texts(root).contains("工作周报"))
        // texts skips views that are not visibly laid out, so the home page's heading drops out
        // once another page is shown.
        assertFalse(texts(root).contains("推荐角色"))
        b.llMenu4.performClick()
        settle()
        assertEquals(Color.WHITE, b.tvMenu4.currentTextColor)
        assertEquals(Color.parseColor("#999999"), b.tvMenu3.currentTextColor)
        assertTrue(texts(root).contains("您还未登录"))

        // The first back press only shows a toast; the second, straight after, finishes the
        // activity.
        activity.onBackPressed()
        assertEquals("再按一次退出应用", lastToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // Clears the recorded dialogs, so latestDialog can only return one opened by the second
        // launch.
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        assertNull(latestDialog())
    }
}
