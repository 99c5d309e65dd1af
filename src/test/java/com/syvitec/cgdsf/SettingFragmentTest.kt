/*
 * Robolectric tests that open the settings tab of MainActivity by clicking its menu item, then
 * drive it with clicks and check its texts, dialogs and login state. settings() builds the
 * activity and stores its window's decor view in root. shown(), text() and tap() all search root
 * by default, so they work only after settings() has run in the same test. deleteAccount logs in
 * before building the activity. It ends by calling the login API directly, off the main thread,
 * with the old credentials.
 */
package com.syvitec.cgdsf

import android.view.View
import android.widget.TextView
import com.ly.tool.activity.LoginActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.dialog.DialogInputPassword
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.util.CacheUtils
import com.syvitec.cgdsf.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SettingFragmentTest : AppTestBase() {
    /**
     * Set only by settings(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var root: View

    /** Opens the settings tab from the bottom menu; returns the name and login button texts. */
    private fun settings(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The ?. makes this a no-op when latestDialog() gives null.
        latestDialog()?.dismiss()
        a.findViewById<View>(R.id.llMenu4)!!.performClick()
        settle()
        root = a.window.decorView
        return a
    }

    private fun shown() = listOf(text(R.id.tvUsername), text(R.id.tvLoginButton))
    private fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()
    /**
     * Dialog views live in their own window, so callers pass that dialog's decor view as on; root
     * only reaches the activity's views.
     */
    private fun tap(id: Int, on: View = root) { on.findViewById<View>(id)!!.performClick(); settle() }

    /** Logged out: prompt and login entry; login event shows the ID; logout via its dialog. */
    @Test
    fun followsLoginState() {
        val a = settings()
        assertEquals(listOf("您还未登录", "去登录/注册"), shown())
        tap(R.id.tvLoginButton)
        assertEquals(LoginActivity::class.java.name, nextStarted(a).component?.className)
        loginAs()
        // The asserted texts follow the LoginSucceedEvent posted on the default EventBus, with the
        // cached login from loginAs() already in place.
        EventBus.getDefault().post(LoginSucceedEvent())
        settle()
        assertEquals(listOf("ID：tester", "退出登录"), shown())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.llDeleteAccount)!!.visibility)
        // Logged in, the same button opens a dialog whose tvDialogOne confirms logout.
        tap(R.id.tvLoginButton)
        tap(R.id.tvDialogOne, latestDialog()!!.window!!.decorView)
        assertFalse(CacheUtils.isLogin())
        assertEquals(listOf("您还未登录", "去登录/注册"), shown())
        assertEquals("退出成功", lastToast())
    }

    /** Delete account: asks, then the password; a wrong one keeps the dialog, the right one deletes on the server. */
    @Test
    fun deleteAccount() {
        loginAs()
        settings()
        tap(R.id.llDeleteAccount)
        tap(R.id.tvDialogOne, latestDialog()!!.window!!.decorView)
        // The cast fails the test with ClassCastException if the latest dialog is not the password
        // dialog.
        val d = latestDialog() as DialogInputPassword
        val input = d.findViewById<TextView>(R.id.etPassword)!!
        input.text = "wrong1"
        tap(R.id.tvDialogConfirm, d.window!!.decorView)
        // The wrong password is reported by toast, so the test polls with waitFor until that text
        // appears.
        waitFor { lastToast() == "密码错误" }
        assertTrue(d.isShowing && CacheUtils.isLogin())
        input.text = "abc123"
        tap(R.id.tvDialogConfirm, d.window!!.decorView)
        waitFor { lastToast() == "注销成功" }
        assertFalse(d.isShowing || CacheUtils.isLogin())
        assertEquals("您还未登录", text(R.id.tvUsername))
        val api = HttpUtils.getService(ServiceApiKotlin::class.java)
        // Login with the deleted credentials must not succeed, which shows the account is gone
        // from the server and not only from CacheUtils.
        assertFalse(offMain { api.login(LoginDto("tester", "abc123")) }.success())
    }
}
