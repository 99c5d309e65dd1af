/*
 * Checks the history tab and the chat's paging in one test. It seeds two roles as history and
 * stores 25 chat rows for the second role. The chat is opened from the history list before the
 * hide and clear steps, since both of those remove the rows the list shows.
 */
package com.syvitec.cgdsf

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.syvitec.cgdsf.activity.ChatAiActivity
import com.syvitec.cgdsf.activity.MainActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatInfo
import com.syvitec.cgdsf.fragment.HistoryFragment
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class HistoryTest : AppTestBase() {
    /** History (newest first, tap, hide one, clear, empty view) and the chat's pull-down paging 25 rows as 10, 10, 5. */
    @Test
    fun historyListPagingHideAndClear() {
        val db = DatabaseSingle.instance.db
        val roles = offMain { db.chatListInfoDao().getAll() }.take(2)
        // Gives historyTime 1000 to the first role and 2000 to the second, so with newest first
        // roles[1] sits at position 0.
        roles.forEachIndexed { i, r -> r.history = true; r.historyTime = 1000L * (i + 1) }
        offMain {
            db.chatListInfoDao().update(roles)
            // Rows m0 to m24, all under the second role's title.
            repeat(25) { db.chatInfoDao().insert(ChatInfo(roles[1].title, 1, 1L, "", "m$it", false)) }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.binding.llMenu2.performClick()
        val h = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>()[0]
        val rv = h.binding.recyclerView
        waitFor { rv.adapter!!.itemCount == 2 }
        val row = { p: Int -> settle(); rv.findViewHolderForAdapterPosition(p)!!.itemView }
        assertEquals(roles.reversed().map { it.title }, (0..1).map { row(it).requireViewById<TextView>(R.id.tvName).text.toString() })
        assertEquals(roles[1].content, row(0).requireViewById<TextView>(R.id.tvContent).text.toString())
        row(0).performClick()
        val chat = Robolectric.buildActivity(ChatAiActivity::class.java, nextStarted(main)).setup().get()
        // Before any page is pulled, the chat is expected to show a single row with pull-down
        // enabled.
        waitFor { chat.adapter.data.size == 1 && chat.binding.swipeRefresh.isEnabled }
        // Each call adds a page: 1+10=11 rows starting at m15, then 21 starting at m5, then 26
        // starting at m0, where only five were left and pull-down turns off.
        for ((n, first) in listOf(11 to "m15", 21 to "m5", 26 to "m0")) {
            // getHistoryData suspends, so it is launched in the activity's scope in place of a
            // swipe gesture.
            chat.lifecycleScope.launch { chat.getHistoryData() }
            waitFor { chat.adapter.data.size == n }
            assertEquals(listOf(first, n < 26), listOf(chat.adapter.data[0].content, chat.binding.swipeRefresh.isEnabled))
        }
        val yes = { clickText(latestDialog()!!.window!!.decorView, "是") }
        // A long click asks for confirmation and then hides only that role from the list.
        row(0).performLongClick()
        yes()
        waitFor { h.list.map { it.title } == listOf(roles[0].title) }
        h.binding.llClear.performClick()
        yes()
        waitFor { h.binding.llEmpty.visibility == View.VISIBLE && rv.adapter!!.itemCount == 0 }
        h.binding.llClear.performClick()
        // Clearing an empty list is refused with a toast instead of a dialog.
        assertEquals("暂无记录，无法清除", lastToast())
    }
}
