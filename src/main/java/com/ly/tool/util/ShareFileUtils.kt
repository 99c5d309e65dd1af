package com.ly.tool.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.ly.tool.ext.applyIf
import java.io.File

/**
 * Opens the system share chooser for text or a file.
 */
object ShareFileUtils {
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startChooser(context, intent)
    }

    /**
     * Shares the file at path through the app's FileProvider (res/xml/file_paths.xml lists the
     * folders it may hand out), granting the receiver read access.
     */
    @JvmStatic
    fun shareFile(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "*/*"
            // The authority must match the provider declared as packageName + ".fileprovider". A
            // path outside the listed folders makes getUriForFile throw IllegalArgumentException.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path)))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startChooser(context, intent)
    }

    private fun startChooser(context: Context, intent: Intent) {
        // A non-Activity context has no task to start the chooser in, so it needs
        // FLAG_ACTIVITY_NEW_TASK. From an Activity the chooser opens in that Activity's task.
        context.startActivity(
            Intent.createChooser(intent, "分享")
                .applyIf(context !is Activity) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
    }
}
