/*
 * Runs LoginActivity under Robolectric against the app's network service and checks input
 * refusals, login, the hand-off to registration, and password reset. Each test opens a fresh
 * screen with open and drives it through view ids. It then waits with settle or waitFor before
 * reading toasts, whether the screen is finishing, or CacheUtils login state. The login helper
 * fills both fields, sets the agreement box and taps login, so local checks and server answers
 * both come back as a toast.
 */
package com.ly.tool

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.NumberGuideActivity
import com.ly.tool.activity.RegisterActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.dialog.DialogResetPassword
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.CreateOrderDto
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.util.CacheUtils
import com.syvitec.cgdsf.AppTestBase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginActivityTest : AppTestBase() {
    /**
     * This is a getter, so HttpUtils.getService is called on each use.
     */
    private val api get() = HttpUtils.getService(ServiceApiKotlin::class.java)

    /**
     * Both t helpers assert that the view exists, so a wrong id fails the test at the lookup.
     */
    private fun Activity.t(id: Int): TextView = findViewById(id)!!
    private fun Dialog.t(id: Int): TextView = findViewById(id)!!
    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** Types name and password, ticks the agreement as asked, taps login; returns the toast. */
    private fun Activity.login(name: String, pass: String, tick: Boolean = true): String? {
        t(R.id.et_username).setText(name)
        t(R.id.etPassword).setText(pass)
        (t(R.id.cbProtocol) as CheckBox).isChecked = tick
        t(R.id.tvLogin).performClick()
        settle()
        return lastToast()
    }

    /** Field and agreement checks, then the server's refusal of a wrong password. */
    @Test
    fun loginRefusals() {
        // Logging in and straight out again makes the screen open with no saved login.
        loginAs(); CacheUtils.exitLogin()
        val a = open()
        // ab is below the three-letter minimum and abc12! contains a symbol. The third call has
        // valid fields and only leaves the box unticked.
        assertEquals("请输入3-11位的用户名", a.login("ab", "abc123"))
        assertEquals("密码只能输入字母和数字", a.login("tester", "abc12!"))
        assertEquals("请先勾选同意用户协议和隐私政策", a.login("tester", "abc123", false))
        // A wrong password is refused by the server, so its toast is awaited rather than taken
        // from login's return value.
        a.login("tester", "abc999")
        waitFor { lastToast() == "用户名或密码错误" }
        assertFalse(CacheUtils.isLogin() || a.isFinishing)
    }

    /** Right password: logged in, LoginSucceedEvent posted, screen closed. */
    @Test
    fun loginSucceeds() {
        loginAs(); CacheUtils.exitLogin()
        val events = mutableListOf<LoginSucceedEvent>()
        // The subscriber is registered before open so a post during login is caught; the later
        // size check of 1 rules out a double post.
        val sub = object { @Subscribe fun on(e: LoginSucceedEvent) { events += e } }
        EventBus.getDefault().register(sub)
        val a = open()
        a.login("tester", "abc123")
        waitFor { a.isFinishing }
        EventBus.getDefault().unregister(sub)
        assertTrue(CacheUtils.isLogin() && events.size == 1)
    }

    /** Register opens RegisterActivity; its success logs in, returns RESULT_OK, and that closes login. */
    @Test
    fun registerClosesLogin() {
        val a = open()
        a.t(R.id.tvRegister).performClick()
        val intent = nextStarted(a)
        assertEquals(RegisterActivity::class.java.name, intent.component?.className)
        val r = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        r.t(R.id.et_username).setText("newbie")
        r.t(R.id.etPassword).setText("abc123")
        r.t(R.id.etPasswordConfirm).setText("abc123")
        (r.t(R.id.cbProtocol) as CheckBox).isChecked = true
        r.t(R.id.tvRegister).performClick()
        waitFor { r.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(r).resultCode)
        assertEquals("newbie", CacheUtils.getUserName())
        // Delivering RESULT_OK for the intent the login screen started is what makes it finish.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null)
        assertTrue(a.isFinishing)
    }

    /** Forgot password: guide link, mismatch refused, order number resets the password on the server. */
    @Test
    fun resetPassword() {
        loginAs()
        // Creating an order while logged in supplies an order number for the reset dialog; the
        // test logs out before opening the screen.
        val orderNo = offMain { api.createOrder(CreateOrderDto(1, "WECHAT")) }.data!!.orderNo
        CacheUtils.exitLogin()
        val a = open()
        a.findViewById<View>(R.id.llRePassword)!!.performClick()
        val d = latestDialog() as DialogResetPassword
        d.t(R.id.tvNumberGuide).performClick()
        val guide = nextStarted(a)
        assertEquals(NumberGuideActivity::class.java.name, guide.component?.className)
        Robolectric.buildActivity(NumberGuideActivity::class.java, guide).setup()
        d.t(R.id.etOrderNumber).setText(orderNo)
        d.t(R.id.etNewPassword).setText("new456")
        // The confirm value differs by one digit, and the mismatch toast is read at once, with no
        // waiting.
        d.t(R.id.etConfirmPassword).setText("new457")
        d.t(R.id.tvDialogConfirm).performClick()
        assertEquals("两次输入的密码不一致", lastToast())
        d.t(R.id.etConfirmPassword).setText("new456")
        d.t(R.id.tvDialogConfirm).performClick()
        waitFor { lastToast() == "密码重置成功" && !d.isShowing }
        // A fresh login with the new password shows that the reset reached the server.
        assertTrue(offMain { api.login(LoginDto("tester", "new456")) }.success())
    }
}
