/*
 * Drives PayActivity through product choice, the agreement check, an unpaid attempt and a paid
 * one. It then confirms that the bought access lets a chat message through. The test class itself
 * subscribes to EventBus only while the paid attempt runs, counting PaySucceedEventBus posts in
 * paidEvents.
 */
package com.ly.tool

import com.ly.stubpay.PayClient
import com.ly.tool.activity.PayActivity
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.syvitec.cgdsf.AppTestBase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class PayActivityTest : AppTestBase() {
    var paidEvents = 0

    @Subscribe
    fun onPaid(e: PaySucceedEventBus) {
        paidEvents++
    }

    /** Products, choice, agreement, unpaid stays without VIP, paid gives VIP and ensureUse runs. */
    @Test
    fun buyVip() {
        val a = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        val b = a.binding
        val adapter = b.recycler.adapter as ProductAdapter
        waitFor { adapter.itemCount == 3 }
        assertTrue(adapter.datas[0].checked)
        assertEquals("1个月" to "18", b.tvTime.text.toString() to b.tvMoney.text.toString())
        settle()
        // Two quick taps: the second lands before the list is laid out again after the first.
        val (second, third) = listOf(1, 2).map { b.recycler.findViewHolderForAdapterPosition(it)!!.itemView }
        third.performClick()
        second.performClick()
        // After taps on the third row and then the second, only the second stays checked, so a new
        // choice clears the old one. The labels follow it to 1年 and 98.
        assertEquals(listOf(false, true, false), adapter.datas.map { it.checked })
        assertEquals("1年" to "98", b.tvTime.text.toString() to b.tvMoney.text.toString())
        b.llPay.performClick()
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", lastToast())
        loginAs()
        b.checkbox.isChecked = true
        b.llAliPay.performClick()
        b.llPay.performClick()
        // Before answerPaidForTest(true), the payment is reported as unfinished, so AI_TOOL stays
        // locked and the screen stays open.
        waitFor { lastToast() == "支付未完成" }
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL) || a.isFinishing)
        EventBus.getDefault().register(this)
        PayClient.answerPaidForTest(true)
        b.llPay.performClick()
        waitFor { a.isFinishing }
        EventBus.getDefault().unregister(this)
        assertTrue(CacheUtils.canUse(FeatureEnum.AI_TOOL))
        assertEquals(1, paidEvents)
        // In GateTest a count of 3 sent chat to pay. Here sending must go through because VIP is
        // active, and the reply with role 0 must arrive last.
        SpUtils.put(CacheUtils.getUserName() + "CHAT_FUNCTION", 3)
        val chat = chat()
        assertEquals(null, send(chat))
        assertEquals(1, chat.adapter.data.count { it.role == 1 })
        waitFor { chat.adapter.data.last().role == 0 }
    }
}
