package com.ly.tool

import android.content.Intent
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.syvitec.cgdsf.AppTestBase
import com.syvitec.cgdsf.activity.AddRoleActivity
import com.syvitec.cgdsf.activity.ChatAiActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Opens the chat of the first seeded role. */
fun AppTestBase.chat(): ChatAiActivity {
    // The query runs through offMain, since Room refuses main-thread queries by default.
    val role = offMain { DatabaseSingle.instance.db.chatListInfoDao().getAll()[0] }
    // The role row is passed under "EXTRA_DATA" as a Parcelable.
    val intent = Intent(app, ChatAiActivity::class.java).putExtra("EXTRA_DATA", role)
    return Robolectric.buildActivity(ChatAiActivity::class.java, intent).setup().get().also { settle() }
}

/** Types and taps send; returns the class name the screen started, if any. */
fun AppTestBase.send(a: ChatAiActivity): String? {
    a.binding.edittext.setText("你好")
    a.binding.tvSend.performClick()
    return nextStarted(a)?.component?.className
}

class GateTest : AppTestBase() {
    /** ensureUse via chat send: login, none left -> pay, free use left runs; back dialog's 否 and 是. */
    @Test
    fun chatSendGateAndBackDialog() {
        val a = chat()
        // Counts rows with role 1; a refused send must leave this count unchanged.
        val users = { a.adapter.data.count { it.role == 1 } }
        // While logged out, a send opens login and adds no row.
        assertEquals(LoginActivity::class.java.name, send(a))
        assertEquals(0, users())
        loginAs()
        val key = CacheUtils.getUserName() + "CHAT_FUNCTION"
        // Per-user counter: 3 is refused with pay; 2 leaves one use, which runs and is expected to
        // reach 3 once its reply finishes.
        SpUtils.put(key, 3)
        assertEquals(PayActivity::class.java.name, send(a))
        assertEquals(0, users())
        SpUtils.put(key, 2)
        assertEquals(null, send(a))
        assertEquals(1, users())
        // No looper idling from here, so the reply stays pending while the dialog is used.
        a.onBackPressed()
        val d = latestDialog()!!
        assertTrue(d.isShowing)
        findText(d.window!!.decorView, "否")!!.performClick()
        assertFalse(d.isShowing || a.isFinishing)
        // While the reply is still pending, the last row has role 2.
        assertEquals(2, a.adapter.data.last().role)
        a.onBackPressed()
        val d2 = latestDialog()!!
        // The second back press must open a new dialog, not reshow the dismissed one.
        assertTrue(d2 !== d && d2.isShowing)
        findText(d2.window!!.decorView, "是")!!.performClick()
        assertTrue(a.isFinishing)
        // The use is still counted after the screen finishes.
        waitFor { SpUtils[key, 0] == 3 }
    }

    /** ensureLogin via AddRoleActivity save: logged out opens login, logged in saves the role. */
    @Test
    fun addRoleNeedsLogin() {
        val a = Robolectric.buildActivity(AddRoleActivity::class.java).setup().get()
        val b = a.binding
        b.etName.setText("小明")
        b.tvCharacter.text = "忠诚"
        b.etContent.setText("简介")
        b.etPrologue.setText("你好")
        b.etInfo.setText("指令")
        val count = { offMain { DatabaseSingle.instance.db.chatListInfoDao().getAll().size } }
        val before = count()
        b.llConfirm.performClick()
        settle()
        assertEquals(LoginActivity::class.java.name, nextStarted(a)?.component?.className)
        assertEquals(before, count())
        loginAs()
        b.llConfirm.performClick()
        waitFor { a.isFinishing }
        assertEquals(before + 1, count())
    }
}
