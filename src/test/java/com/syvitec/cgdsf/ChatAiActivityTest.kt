/*
 * Drives ChatAiActivity against the local server that AppTestBase resets before each test. Each
 * test takes a role row from the database, opens the chat for it and types into the edit text,
 * then taps send. It then waits on the adapter's row roles and on database rows instead of fixed
 * delays. In these assertions, role 0 marks the opening row and AI replies, 1 marks the user's
 * message, and 2 marks the waiting row that a reply later replaces. The free-use counter is read
 * from SpUtils under the default login name followed by CHAT_FUNCTION.
 */
package com.syvitec.cgdsf

import android.content.Intent
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.util.SpUtils
import com.syvitec.cgdsf.activity.AddRoleActivity
import com.syvitec.cgdsf.activity.ChatAiActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatListInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Sending in the AI chat, its error answers and the context cut. */
class ChatAiActivityTest : AppTestBase() {
    /**
     * A getter, so each use reads DatabaseSingle's current instance rather than one captured when
     * the test object was built.
     */
    private val db get() = DatabaseSingle.instance.db

    /**
     * Logs in before building the activity, so the chat starts with a stored login; setup() runs
     * create, start and resume, and settle lets the opening load finish.
     */
    private fun open(role: ChatListInfo): ChatAiActivity {
        loginAs()
        val intent = Intent(app, ChatAiActivity::class.java).putExtra("EXTRA_DATA", role)
        return Robolectric.buildActivity(ChatAiActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Does not idle the looper, so checks right after a send see only what the click did
     * synchronously.
     */
    private fun ChatAiActivity.send(text: String) {
        binding.edittext.setText(text)
        binding.tvSend.performClick()
    }

    private fun ChatAiActivity.roles() = adapter.data.map { it.role }

    /** One turn: empty refused, user and waiting rows, one request at a time, reply shown and stored, free use counted. */
    @Test
    fun chatTurn() {
        // Index 0 is the first seeded role; the later checks key its chat rows by its title.
        val role = offMain { db.chatListInfoDao().getAll() }[0]
        val a = open(role)
        a.send("")
        assertEquals("请输入文字", lastToast())
        a.send("今天天气如何")
        // Right after sending, the list holds three rows: the opening row (0), the user's text (1)
        // and a waiting row (2).
        assertEquals(listOf(0, 1, 2), a.roles())
        assertEquals("", a.binding.edittext.text.toString())
        a.send("再问一句")
        // A second send while the waiting row is still present is refused with a toast, and no new
        // row is added.
        assertEquals("正在回答中，请回答完毕后再发送", lastToast())
        waitFor { a.roles() == listOf(0, 1, 0) }
        assertTrue(a.adapter.data[2].content.contains("今天天气如何"))
        settle()
        // texts only returns views that are laid out and visible, so the settle beforehand lets
        // the list draw the reply.
        assertTrue(texts(a.binding.recyclerView).any { it.contains("今天天气如何") && it.contains("AI") })
        // Two stored rows for this title: the user's question and the reply.
        waitFor { offMain { db.chatInfoDao().getTypeCount(role.title) } == 2 }
        assertTrue(offMain { db.chatListInfoDao().getByIds(role.id) }.history)
        waitFor { SpUtils["testerCHAT_FUNCTION", 0] == 1 }
        // Calling the count endpoint once more returns 2, so the server had already counted
        // exactly one use from the chat turn.
        val count = offMain { HttpUtils.getService(ServiceApiKotlin::class.java).addFreeUseCount(AddFreeUseCountDto("CHAT_FUNCTION")) }
        assertEquals(2, count.data)
    }

    /** 336104: failed row removed, prompt-fix dialog opens the role editor. */
    @Test
    fun blockedPromptAsksToEditRole() {
        // The test takes this role as the last row of getAll, and the server is expected to reject
        // its prompt text.
        offMain { db.chatListInfoDao().insert(ChatListInfo(title = "坏角色", info = "你喜欢赌博", prologue = "嗨")) }
        val role = offMain { db.chatListInfoDao().getAll() }.last()
        val a = open(role)
        a.send("你好")
        waitFor { latestDialog()?.isShowing == true }
        val dialog = latestDialog()!!.window!!.decorView
        assertTrue(texts(dialog).contains("您创建的提示词有不当词汇，请修改后再使用！"))
        settle()
        // The failed turn leaves only the opening row on screen and nothing stored under the
        // role's title.
        assertEquals(listOf(0), a.roles())
        assertEquals(0, offMain { db.chatInfoDao().getTypeCount(role.title) })
        clickText(dialog, "去修改")
        val started = nextStarted(a)
        assertEquals(AddRoleActivity::class.java.name, started.component?.className)
        assertEquals(role.id, started.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!.id)
    }

    /** Too long with context: context cut, retried, waiting row kept until the reply. */
    @Test
    fun tooLongCutsContextAndRetries() {
        // Uses the second seeded role; 1100 characters makes the first turn long enough to count
        // as context for the next one.
        val a = open(offMain { db.chatListInfoDao().getAll() }[1])
        a.send("长".repeat(1100))
        waitFor { a.roles() == listOf(0, 1, 0) }
        a.send("短问题")
        waitFor { a.roles().size == 5 && a.roles()[4] == 0 }
        assertEquals(listOf(0, 1, 0, 1, 0), a.roles())
        // The reply is expected to report one message in total, showing that the earlier long turn
        // was dropped from the context sent on the retry.
        assertTrue(a.adapter.data[4].content.contains("短问题") && a.adapter.data[4].content.contains("共 1 条"))
        // Both turns are counted; waiting for it keeps the last count's request out of the next test.
        waitFor { SpUtils["testerCHAT_FUNCTION", 0] == 2 }
    }
}
