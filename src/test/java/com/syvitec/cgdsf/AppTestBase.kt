package com.syvitec.cgdsf

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ly.stubpay.PayClient
import com.ly.stubserver.StubServer
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterDto
import com.ly.tool.util.CacheUtils
import com.syvitec.cgdsf.base.BaseApplication
import com.syvitec.cgdsf.database.DatabaseSingle
import com.syvitec.cgdsf.database.SeedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Common set-up for the app's tests: the stand-in server on the manifest's port with empty state,
 * the billing stand-in unpaid, the database back to its first-run seed, and the server config
 * loaded as the app loads it at start.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Before
    fun resetWorld() {
        // Port 18080 is also the port in the download address that PagesTest expects; reset clears
        // whatever the previous test left on the server.
        StubServer.start(18080)
        StubServer.reset()
        PayClient.answerPaidForTest(false)
        // Room refuses clearAllTables on the main thread, so the wipe and re-seed run through
        // offMain; every test then starts from the first-run rows.
        val db = DatabaseSingle.instance.db
        offMain {
            db.clearAllTables()
            SeedCallback(app).onCreate(db.openHelper.writableDatabase)
        }
        // Zero means the config has not been cached yet; once it is loaded, the wait below ends
        // when the value reads 3.
        if (CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS) == 0) HttpUtils.loadConfig()
        waitFor { CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS) == 3 }
    }

    /** Runs the main looper until [condition] holds (background work such as Room and HTTP included). */
    fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean) {
        // The condition is checked at least once even with a zero timeout, because the looper is
        // idled before the deadline is tested.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("condition not met in time", System.currentTimeMillis() < end)
            // The short sleep gives background threads time to post their results before the next
            // idle.
            Thread.sleep(15)
        }
    }

    /** Lets pending background work and main-thread callbacks finish. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(15)
        }
        // This last idle runs callbacks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Blocks the test thread until the IO dispatcher returns, for database and HTTP calls that
     * must not run on the main thread.
     */
    fun <T> offMain(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Registers [name] on the stand-in server and keeps the login as the app does. */
    fun loginAs(name: String = "tester", password: String = "abc123") {
        val result = offMain { HttpUtils.getService(ServiceApiKotlin::class.java).register(RegisterDto(name, password)) }
        // The !! fails the test here when the server returns no login data.
        CacheUtils.setLogin(result.data!!)
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Clicks the view in [root] whose text is [text]. */
    fun clickText(root: View, text: String) {
        val view = findText(root, text) ?: throw AssertionError("no view with text $text")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches depth-first in child order and returns the first exact match.
     */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Every text under [root] that is on screen, in layout order. */
    fun texts(root: View): List<String> {
        // A view that is hidden or has no on-screen area is skipped together with everything under
        // it.
        if (root.visibility != View.VISIBLE || !root.getGlobalVisibleRect(Rect())) return emptyList()
        if (root is TextView) return listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        if (root is ViewGroup) return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        return emptyList()
    }

    /**
     * Takes the intent off the queue, so a second call gives the next start or null.
     */
    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity
}
