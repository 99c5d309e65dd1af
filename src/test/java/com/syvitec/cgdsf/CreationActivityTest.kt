/*
 * Covers writing from a template. CreationActivity lays out the template's fields in a
 * RecyclerView and checks them when tvConfirm is tapped. On success it hands a CreationRecordInfo
 * to CreationResultActivity through the started intent. The first test follows that record into
 * the database, reading it with both raw SQL and the DAO. The second scrolls a form taller than
 * the screen to check that recycled rows keep their own field text. The third drives the result
 * screen's copy, share and save buttons, switching all-files access through Robolectric's
 * AppOpsManager shadow between steps.
 */
package com.syvitec.cgdsf

import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.widget.EditText
import com.ly.tool.util.SpUtils
import com.syvitec.cgdsf.activity.CreationActivity
import com.syvitec.cgdsf.activity.CreationResultActivity
import com.syvitec.cgdsf.bean.CreationContentInfo
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.entity.CreationRecordInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Writing from a template and the result screen. */
class CreationActivityTest : AppTestBase() {
    /**
     * A getter, so every use goes back to DatabaseSingle for the current database.
     */
    private val db get() = DatabaseSingle.instance.db

    /** Required and 字数 checks, then the record stored, template marked used and the result screen opened. */
    @Test
    fun writeFromTemplate() {
        // The login supplies the name behind the testerCREATION_FUNCTION counter key read at the
        // end.
        loginAs()
        val template = offMain { db.creationListInfoDao().getAll() }[0]
        val a = Robolectric.buildActivity(CreationActivity::class.java,
            Intent(app, CreationActivity::class.java).putExtra("EXTRA_DATA", template)).setup().get()
        settle()
        // Finds the edit text in the row bound at pos; the !! throws if that row is not laid out,
        // which is why the test scrolls to 3 and settles before touching field(3).
        fun field(pos: Int) = a.binding.recyclerView.findViewHolderForAdapterPosition(pos)!!.itemView
            .findViewById<EditText>(R.id.edittext)!!
        a.binding.tvConfirm.performClick()
        assertEquals("请把必填项填写完整！", lastToast())
        // In the first seeded template, position 1 is the required work field and position 3 the
        // word count.
        field(1).setText("接口联调")
        a.binding.recyclerView.scrollToPosition(3)
        settle()
        field(3).setText("1001")
        a.binding.tvConfirm.performClick()
        assertEquals("要求字数不能大于1000！", lastToast())
        // A number too large for an Int is expected to get the same too-many-words message rather
        // than a crash.
        field(3).setText("10000000000")
        a.binding.tvConfirm.performClick()
        assertEquals("要求字数不能大于1000！", lastToast())
        field(3).setText("300")
        a.binding.tvConfirm.performClick()
        // Generation runs in the background, so the test waits for the started activity instead of
        // checking right after the click.
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val intent = nextStarted(a)
        val record = intent.getParcelableExtra<CreationRecordInfo>("EXTRA_DATA")!!
        assertEquals(CreationResultActivity::class.java.name, intent.component?.className)
        // Only the fixed opening and the filled field pairs at the end are checked; the style text
        // between them is not.
        assertTrue(record.sendData.startsWith("请帮我做一个工作周报，风格为") &&
            record.sendData.endsWith("本周工作为接口联调，字数为300，"))
        assertTrue(record.result.contains(record.sendData) && record.result.contains("AI"))
        val stored = offMain {
            // A raw query over the whole table; List(count) calls moveToNext once per row, so rows
            // come in cursor order, and use closes the cursor afterwards.
            db.openHelper.readableDatabase.query("SELECT result FROM creation_record_info").use {
                List(it.count) { _ -> it.moveToNext(); it.getString(0) }
            }
        }
        assertEquals(listOf(record.result), stored)
        val used = offMain { db.creationListInfoDao().getAll() }[0]
        // After a successful run, the template itself is marked as used and keeps the last prompt
        // text sent.
        assertTrue(used.history && used.messageContent == record.sendData)
        waitFor { SpUtils["testerCREATION_FUNCTION", 0] == 1 }
        // Built from the same intent, so the result screen shows exactly the record it was handed.
        val result = Robolectric.buildActivity(CreationResultActivity::class.java, intent).setup().get()
        assertEquals(record.result, result.binding.tvContent.text.toString())
    }

    /** In a form longer than the screen, rows rebound to other fields while scrolling show and store only their own field. */
    @Test
    fun longFormRowsKeepTheirFields() {
        val template = offMain { db.creationListInfoDao().getAll() }[0]
        // Appends six type-2 fields to the copy passed in the intent only; the database row is not
        // updated.
        template.content = template.content + List(6) { CreationContentInfo(2, "补充$it") }
        val a = Robolectric.buildActivity(CreationActivity::class.java,
            Intent(app, CreationActivity::class.java).putExtra("EXTRA_DATA", template)).setup().get()
        val rv = a.binding.recyclerView
        // Maps each attached child's adapter position to its edit text, so only rows currently on
        // screen appear.
        fun shown() = (0 until rv.childCount).map { rv.getChildAt(it) }.associate { rv.getChildAdapterPosition(it) to it.findViewById<EditText>(R.id.edittext) }
        settle()
        shown()[1]!!.setText("接口联调")
        // Scrolls in 60-pixel steps with short settles, so holders are recycled and rebound along
        // the way down.
        while (rv.canScrollVertically(1)) { rv.scrollBy(0, 60); settle(20) }
        val last = shown().getValue(template.content.size - 1)
        // Every row past position 3 still shows empty text after rebinding, so text typed in row 1
        // has not leaked into them.
        assertEquals(listOf(""), shown().filterKeys { it > 3 }.values.map { it!!.text.toString() }.distinct())
        last!!.setText("补充")
        while (rv.canScrollVertically(-1)) { rv.scrollBy(0, -60); settle(20) }
        assertEquals("接口联调", shown()[1]!!.text.toString())
        // sendRecordData keys are the field type digit followed by the field title; only the two
        // fields typed into carry values.
        assertEquals(mapOf("2本周工作" to "接口联调", "2补充5" to "补充"), a.sendRecordData.filterKeys { it.startsWith("2") })
    }

    /** Share the text, copy it to the clipboard; save asks for all-files access, then writes the .txt under external storage, or says it failed. */
    @Test
    fun resultCopyAndSave() {
        val record = CreationRecordInfo(1, "诗歌", "请帮我做一个诗歌，", "春眠不觉晓", 1L)
        // Gives Environment an external storage directory for the save step to write under.
        ShadowEnvironment.addExternalDir("sd")
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Sets the all-files access app-op for this app's uid; starting at IGNORED forces save to
        // ask first.
        fun access(mode: Int) = ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        access(AppOpsManager.MODE_IGNORED)
        val a = Robolectric.buildActivity(CreationResultActivity::class.java,
            Intent(app, CreationResultActivity::class.java).putExtra("EXTRA_DATA", record)).setup().get()
        assertEquals("诗歌", a.binding.tvContentTitle.text.toString())
        a.binding.llCopy.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("春眠不觉晓", clip.getItemAt(0).text.toString())
        assertEquals("已成功复制内容", lastToast())
        a.binding.llExport.performClick()
        assertEquals("春眠不觉晓", nextStarted(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        a.binding.llSave.performClick()
        val ask = nextStarted(a)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.action)
        assertEquals("package:" + app.packageName, ask.dataString)
        access(AppOpsManager.MODE_ALLOWED)
        // Access is granted before a cancelled result comes back, so the save is expected to
        // follow the permission check itself rather than the result code.
        shadowOf(a).receiveResult(ask, Activity.RESULT_CANCELED, null)
        // The success toast carries the written file's path after its fixed prefix.
        val file = File(lastToast()!!.removePrefix("保存成功，路径为："))
        assertTrue(file.name.startsWith("诗歌") && file.name.endsWith(".txt"))
        assertEquals(Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text", file.parent)
        assertEquals("春眠不觉晓", file.readText())
        a.binding.llSave.performClick()
        // A second save adds another file instead of overwriting, so the folder then holds two.
        assertEquals(2, File(file.parent!!).list()!!.size)
        // A plain file where the folder should be: nothing can be written, so no success is shown.
        File(file.parent!!).apply { deleteRecursively(); writeText("") }
        a.binding.llSave.performClick()
        assertEquals("保存失败", lastToast())
    }
}
