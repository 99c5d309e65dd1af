/*
 * Stand-in for the WeChat Pay and Alipay payment SDKs, which are not rebuilt here. Written from
 * PayActivity's call only. It answers "unpaid" to every payment; only a test's own call of
 * answerPaidForTest(true) makes it answer "paid" (nothing in the app calls that).
 */
package com.ly.stubpay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.ly.tool.net.HttpUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Pays an order with the chosen provider ("WECHAT" or "ALIPAY") and answers on the main thread.
 */
object PayClient {
    @Volatile
    private var answerPaid = false

    /**
     * Makes later payments succeed (true) or stay unpaid (false, the default). Tests only.
     */
    @VisibleForTesting
    fun answerPaidForTest(paid: Boolean) {
        answerPaid = paid
    }

    /**
     * Answers unpaid; when a test set it to paid, first sends the provider's callback
     * POST order/notify {orderNo} to the server (off the main thread), then answers paid.
     */
    fun pay(activity: Activity, orderNo: String, payType: String, callback: (paid: Boolean) -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        if (!answerPaid) {
            mainHandler.post { callback(false) }
            return
        }
        Thread {
            val body = Gson().toJson(mapOf("orderNo" to orderNo))
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url(HttpUtils.baseUrl() + "order/notify")
                .post(body)
                .build()
            try {
                HttpUtils.okHttpClient.newCall(request).execute().close()
            } catch (e: IOException) {
                // The app asks the server for the order state anyway, which stays unpaid then.
            }
            mainHandler.post { callback(true) }
        }.start()
    }
}
