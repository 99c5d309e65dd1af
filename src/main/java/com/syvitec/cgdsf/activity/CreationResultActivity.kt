/*
 * Shows one saved creation record and lets the user share its text, copy it to the clipboard, or
 * save it as a text file in shared storage. The record arrives as a Parcelable extra, is read once
 * in init and held in info, which every button handler and save() reads. Saving depends on the
 * Android version: from Android 11 the app needs all-files access, and if that is missing it opens
 * system settings and saves only after the user returns with access granted; older versions ask
 * for the runtime storage permission first. save() returns the written path or null, and both the
 * toast and export act on that result.
 */
package com.syvitec.cgdsf.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.database.entity.CreationRecordInfo
import com.syvitec.cgdsf.databinding.ActivityCreationResultBinding
import com.ly.tool.ext.ensureWriteAndReadPermission
import com.ly.tool.ext.toast
import com.ly.tool.ext.toastLong
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ShareFileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CreationResultActivity : BaseAdActivity<ActivityCreationResultBinding>() {
    companion object {
        /**
         * Puts the record under "EXTRA_DATA", the same key init reads back with a non-null
         * assertion, so an intent built without this helper and without that extra makes the
         * activity throw on start.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            context.startActivity(Intent(context, CreationResultActivity::class.java).apply {
                putExtra("EXTRA_DATA", info)
            })
        }
    }

    /**
     * Set once in init before any click listener can run, so the handlers and save() can read it
     * without checks.
     */
    private lateinit var info: CreationRecordInfo

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        setTitleCenter("创作结果")

        info = intent.getParcelableExtra("EXTRA_DATA")!!
        initData()

        binding.llExport.setOnClickListener {
            ShareFileUtils.shareText(context, info.result)
        }

        // On Android 11 and later, all-files access is checked instead of the old write
        // permission.
        binding.llSave.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    // The save then happens in mySaveActivityLauncher's callback only if access is
                    // now granted, and if the user refuses, nothing is saved and no toast is
                    // shown.
                    mySaveActivityLauncher.launch(intent)
                } else {
                    saveWithToast()
                }
            } else {
                // On older versions the permission helper runs the save only after read and write
                // access are in place.
                ensureWriteAndReadPermission(this) {
                    saveWithToast()
                }
            }
        }

        binding.llCopy.setOnClickListener {
            PublicUtil.copyTextToClipboard(context, info.result)
            toast("已成功复制内容")
        }
    }

    /**
     * The callback checks all-files access again after the settings screen closes and exports only
     * when it was granted.
     */
    private val myExportActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    export()
                }
            }
        }

    /**
     * Both launchers are registered in property initializers, which run while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val mySaveActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    saveWithToast()
                }
            }
        }

    /**
     * Builds the file name from the record title plus the current time in milliseconds, so the
     * title "Poem" at time 123 gives AI_TOOL/text/Poem123.txt under the storage root, and repeated
     * saves of one record make new files rather than overwrite.
     */
    fun save(): String? {
        val storagePath = Environment.getExternalStorageDirectory().absolutePath
        val fileDir = "$storagePath/AI_TOOL/text"
        val fileName = "${info.title}${System.currentTimeMillis()}.txt"
        val file = File(fileDir, fileName)
        // When the folder can't be made or the write fails, the IOException is printed and null
        // is returned, so the caller reports the failure instead of a path.
        try {
            val parentFile = file.parentFile
            // If the folder still does not exist after this, opening the stream below throws
            // FileNotFoundException, which is an IOException and ends in the null return.
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    if (parentFile.exists()) {
                        parentFile.delete()
                    }
                }
            }
            // Kotlin's toByteArray() with no argument encodes the text as UTF-8; use closes the
            // stream even when the write throws.
            FileOutputStream(file).use { out -> out.write(info.result.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file.absolutePath
    }


    /** Saves the file and toasts where it went, or that nothing could be written. */
    private fun saveWithToast() {
        val path = save()
        toastLong(if (path != null) "保存成功，路径为：$path" else "保存失败")
    }

    /**
     * Shares the file it has just written, and if the save fails it returns silently without a
     * toast.
     */
    private fun export() {
        val savePath = save() ?: return
        ShareFileUtils.shareFile(context, savePath)
    }

    override fun createObserver() {
    }

    private fun initData() {
        binding.tvContentTitle.text = info.title
        binding.tvContent.text = info.result
    }
}
