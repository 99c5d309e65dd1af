package com.ly.tool.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Reads the app's own manifest data and offers the clipboard.
 */
object PublicUtil {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context so no Activity is held; every getter here throws until
        // init has run.
        this.context = context.applicationContext
    }

    /**
     * The application's meta-data value for key as text, "" when absent. Numeric-looking values
     * (e.g. KEFU_QQ) come back from the Bundle as numbers and are turned into text.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun metadata(key: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Values are read from the manifest on each call. A boolean value comes back as "true" or
        // "false".
        return info.metaData?.get(key)?.toString() ?: ""
    }

    /**
     * PackageInfo of this app's own package.
     */
    @JvmStatic
    fun getAppInfo(): PackageInfo {
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    @JvmStatic
    fun getAppName(): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    @JvmStatic
    fun copyTextToClipboard(context: Context, text: String) {
        // Uses the passed context, not the stored one, so it works before init.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
