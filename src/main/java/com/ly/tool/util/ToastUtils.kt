/*
 * init must run once before show, since show reads the lateinit context and throws until it is
 * set; show then builds each toast on the main looper, directly or posted there.
 */
package com.ly.tool.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts with the application context; callable from any thread.
 */
object ToastUtils {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        // Keeping the application context means no Activity is held by this object.
        this.context = context.applicationContext
    }

    @JvmStatic
    fun show(msg: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }
}
