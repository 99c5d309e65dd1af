package com.ly.tool.ext

import com.ly.tool.util.ToastUtils
import kotlinx.coroutines.CancellationException

/**
 * Runs a server request. When it fails (no network, server down, unreadable answer) it toasts
 * "[failMsg]，请检查网络" and gives null; cancellation passes through.
 */
suspend fun <T> requestOrNull(failMsg: String, request: suspend () -> T): T? {
    return try {
        request()
    } catch (e: Exception) {
        // Rethrown so a cancelled caller stops rather than toasting and getting null. Only
        // Exception is caught; Errors pass through.
        if (e is CancellationException) {
            throw e
        }
        ToastUtils.show("$failMsg，请检查网络")
        null
    }
}
