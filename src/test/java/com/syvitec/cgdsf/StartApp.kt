package com.syvitec.cgdsf

import com.syvitec.cgdsf.activity.MainActivity
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The README's start command (not part of the test run): starts the stand-in server, launches the
 * launcher activity and prints the texts the first screen and its dialog show.
 */
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first screen gets a longer settle so that what it loads at start-up is in the
        // printed texts.
        settle(1500)
        println("=== ${activity.javaClass.simpleName} ===")
        texts(activity.window.decorView).forEach { println(it) }
        // Only a dialog that is still showing is printed; one already dismissed is skipped.
        latestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("=== dialog ===")
            texts(dialog.window!!.decorView).forEach { println(it) }
        }
    }
}
