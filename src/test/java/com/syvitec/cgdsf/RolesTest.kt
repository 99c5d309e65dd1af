/*
 * Covers the role lists on the home tab and the role editor. Tests mix direct database inserts
 * with UI actions, and then wait on the adapter or the DAO before asserting, since the lists load
 * in the background. Chat rows are counted by role title, which is why renaming and deleting a
 * role are checked through those counts.
 */
package com.syvitec.cgdsf

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ly.tool.activity.LoginActivity
import com.syvitec.cgdsf.activity.AddRoleActivity
import com.syvitec.cgdsf.activity.ChatAiActivity
import com.syvitec.cgdsf.activity.MainActivity
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.ChatInfo
import com.syvitec.cgdsf.database.entity.ChatListInfo
import com.syvitec.cgdsf.dialog.DialogSelect
import com.syvitec.cgdsf.fragment.HomeFragment
import com.syvitec.cgdsf.fragment.RoleCustomFragment
import com.syvitec.cgdsf.fragment.RoleListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RolesTest : AppTestBase() {
    private val db get() = DatabaseSingle.instance.db
    /**
     * Settles first, because holders exist only after layout; the !! throws if the position is not
     * laid out.
     */
    private fun RecyclerView.row(p: Int): View { settle(); return findViewHolderForAdapterPosition(p)!!.itemView }
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun chats(t: String) = offMain { db.chatInfoDao().getTypeCount(t) }
    /**
     * Inserts n chat rows, m0 onward, under title t.
     */
    private fun addChats(t: String, n: Int) = offMain { repeat(n) { db.chatInfoDao().insert(ChatInfo(t, 1, 1L, "", "m$it", false)) } }
    private fun yes() = clickText(latestDialog()!!.window!!.decorView, "是")

    /** Only the seeded system roles listed with name and tags; a tap opens that role's chat. */
    @Test
    fun presetRolesListedAndOpenChat() {
        // A custom role is added first so the check can show it stays out of the system list,
        // which is expected to hold five rows.
        offMain { db.chatListInfoDao().insert(ChatListInfo(title = "x")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0]
        val rv = (home.childFragmentManager.fragments[0] as RoleListFragment).binding.recyclerView
        waitFor { rv.adapter!!.itemCount == 5 }
        val row = rv.row(1)
        assertEquals(listOf("知心姐姐", "善解人意", "忠诚"), listOf(R.id.tvName, R.id.tvTag1, R.id.tvTag2).map { row.text(it) })
        // System roles hide the delete icon.
        assertEquals(View.GONE, row.requireViewById<View>(R.id.ivDelete).visibility)
        row.performClick()
        val chat = nextStarted(main)
        assertEquals(ChatAiActivity::class.java.name, chat.component!!.className)
        assertEquals("知心姐姐", chat.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!.title)
    }

    /** Custom roles: empty view; fields checked in order, picker caps at three, save gated by login, stored sex as shown on opening; new role first in custom list; delete drops it and its chats only. */
    @Test
    fun addRoleThenDelete() {
        val mc = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mc.get()
        settle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0]
        home.binding.menu2.performClick()
        settle()
        val custom = home.childFragmentManager.fragments[0] as RoleCustomFragment
        waitFor { custom.binding.llEmpty.visibility == View.VISIBLE }
        home.binding.menu1.performClick()
        // The character text uses a full-width comma, the same separator the picker uses when it
        // joins tags.
        offMain { db.chatListInfoDao().insert(ChatListInfo(title = "旧", character = "a，b")) }
        addChats("旧", 1)
        home.binding.llAdd.performClick()
        val add = Robolectric.buildActivity(AddRoleActivity::class.java, nextStarted(main)).setup().get()
        val b = add.binding
        // Taps confirm and checks the toast; the checks run in a fixed order: name, tags, intro,
        // opening line, then prompt text.
        fun save(msg: String) { b.llConfirm.performClick(); assertEquals(msg, lastToast()) }
        save("请输入名称")
        b.etName.setText("新")
        save("请选择性格标签")
        b.characterLayout.performClick()
        val d = latestDialog() as DialogSelect
        val rv = d.requireViewById<RecyclerView>(R.id.recyclerView)
        (0..3).forEach { rv.row(it).performClick() }
        assertEquals("最多选择三个内容，请先取消其他选中内容", lastToast())
        assertEquals("（3/3）", d.requireViewById<TextView>(R.id.tvNumber).text.toString())
        d.requireViewById<View>(R.id.tvConfirm).performClick()
        // Picked tags are joined in the order they were chosen, using full-width commas.
        assertEquals("善解人意，忠诚，清冷", b.tvCharacter.text.toString())
        save("请填写角色简介")
        b.etContent.setText("c")
        save("请输入开场白")
        b.etPrologue.setText("p")
        save("请输入提示词指令")
        b.etInfo.setText("i")
        b.llConfirm.performClick()
        // Without a login, confirm opens the login screen and saves nothing.
        assertEquals(LoginActivity::class.java.name, nextStarted(add).component!!.className)
        loginAs()
        b.llConfirm.performClick()
        waitFor { add.isFinishing }
        // Pausing and resuming MainActivity lets the custom list reload from the database.
        mc.pause().resume()
        waitFor { custom.isResumed && custom.adapter.data.map { it.title } == listOf("新", "旧") }
        // The stored sex is 1 when the woman check icon showed as on when the editor opened, and 0
        // otherwise.
        assertEquals(if (shadowOf(b.ivWomanCheck.drawable).createdFromResId == R.drawable.check_on_icon) 1 else 0, custom.adapter.data[0].sex)
        addChats("新", 2)
        val row = custom.binding.recyclerView.row(1)
        assertEquals("忠诚", row.text(R.id.tvTag2))
        row.requireViewById<View>(R.id.ivDelete).performClick()
        yes()
        waitFor { custom.adapter.data.size == 1 }
        // Deleting removes 新 and its two chat rows, while 旧 keeps its one row and stays in the
        // list.
        assertEquals(listOf(0, 1, "旧"), listOf(chats("新"), chats("旧"), custom.adapter.data[0].title))
    }

    /** Edit, opened from the chat's more menu: a new title moves the role's chat rows. */
    @Test
    fun editFromChatMovesHistory() {
        // Every field is filled so the editor's checks pass on save.
        offMain { db.chatListInfoDao().insert(ChatListInfo(title = "旧", character = "a", content = "c", prologue = "p", info = "i")) }
        addChats("旧", 3)
        val role = offMain { db.chatListInfoDao().getAll() }.last()
        val chat = Robolectric.buildActivity(ChatAiActivity::class.java, Intent(app, ChatAiActivity::class.java).putExtra("EXTRA_DATA", role)).setup().get()
        settle()
        chat.binding.llRight.performClick()
        // The more menu is a PopupWindow, so its edit entry is reached through the application
        // shadow's latest popup.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.tvMoreEdit).performClick()
        val add = Robolectric.buildActivity(AddRoleActivity::class.java, nextStarted(chat)).setup().get()
        assertEquals("旧", add.binding.etName.text.toString())
        add.binding.etName.setText("新")
        loginAs()
        add.binding.llConfirm.performClick()
        waitFor { add.isFinishing }
        val custom = offMain { db.chatListInfoDao().getAll() }.filter { !it.isSystem }.map { it.title }
        // All three chat rows move to the new title, and only one custom role exists, so the edit
        // updated the row instead of adding one.
        assertEquals(listOf(0, 3, listOf("新")), listOf(chats("旧"), chats("新"), custom))
    }
}
