package com.ly.tool.ext

import android.content.Context
import android.widget.Toast

fun Context.toast(msg: String) {
    // Toast.makeText needs a thread with a Looper, normally the main thread.
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toastLong(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

/**
 * Runs block on this only when condition holds; returns this either way, for chaining.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) {
        block()
    }
    return this
}
