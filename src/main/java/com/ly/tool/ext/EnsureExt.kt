package com.ly.tool.ext

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.Constant
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils

/**
 * The purchase/trial check before a paid function: without login the login screen opens; a VIP
 * (AI_TOOL usable) runs action; otherwise action runs while the user's local counter for this
 * function (SpUtils key userName + function) is below the server's FREE_TRIALS, and the pay
 * screen opens once the free uses are spent.
 */
fun ensureUse(context: Context, function: String, action: () -> Unit) {
    when {
        !CacheUtils.isLogin() -> context.startPage(LoginActivity::class.java)
        // Login is checked first, so a logged-out user always sees login before any VIP or trial
        // rule.
        CacheUtils.canUse(FeatureEnum.AI_TOOL) -> action()
        // Missing or non-numeric FREE_TRIALS reads as 0, which gives no free use. With 3, counts
        // 0, 1 and 2 run action and 3 opens the pay screen. Nothing here raises the counter.
        CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS) >
                // Cast to Int, so the counter must be stored as an Int; nothing stored gives 0.
                SpUtils[CacheUtils.getUserName() + function, 0] as Int -> action()
        else -> context.startPage(PayActivity::class.java)
    }
}

/**
 * Same as ensureUse(this, function, action); named apart on the JVM from that one.
 */
@JvmName("ensureUseOn")
fun Context.ensureUse(function: String, action: () -> Unit) {
    ensureUse(this, function, action)
}

/**
 * Runs action when logged in, otherwise opens the login screen.
 */
fun Context.ensureLogin(action: () -> Unit) {
    if (CacheUtils.isLogin()) {
        action()
    } else {
        startPage(LoginActivity::class.java)
    }
}

/**
 * Runs action when read and write external storage are granted; otherwise asks for them and
 * tells the user to try again, so the caller runs again after granting.
 */
fun ensureWriteAndReadPermission(activity: FragmentActivity, action: () -> Unit) {
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
        action()
    } else {
        // Asking does not run action; the answer arrives in the activity's permission callback
        // with Constant.REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, permissions, Constant.REQUEST_CODE)
        activity.toast("请允许存储读写权限后重试")
    }
}

/**
 * Starts cls; a context that is not an Activity needs a new task for that.
 */
private fun Context.startPage(cls: Class<*>) {
    startActivity(Intent(this, cls).applyIf(this !is Activity) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
}
