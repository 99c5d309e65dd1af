package com.ly.tool.activity

import android.app.Activity
import com.ly.tool.ext.requestOrNull
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ResetPasswordDto
import com.ly.tool.util.ToastUtils

/**
 * Resets the password of the order's owner on the server and toasts the outcome; on success the
 * login screen's reset dialog is closed.
 */
suspend fun rePasswordRequest(orderNumber: String, password: String, activity: Activity) {
    // A null result returns here, and neither toast below is shown.
    val result = requestOrNull("密码重置失败") {
        HttpUtils.getService(ServiceApiKotlin::class.java)
            .resetPassword(ResetPasswordDto(orderNumber, password))
    } ?: return
    if (result.success()) {
        // Only a LoginActivity has a dialog to close; from any other activity the toast is the
        // only effect.
        ToastUtils.show("密码重置成功")
        (activity as? LoginActivity)?.dialog?.dismiss()
    } else {
        ToastUtils.show(result.msg ?: "密码重置失败")
    }
}
