package com.syvitec.cgdsf.ai

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ly.tool.net.HttpUtils
import com.syvitec.cgdsf.database.entity.ChatInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Client of the AI chat service (POST ai/chat at the server address).
 * Every callback runs on the main thread.
 */
object AiInterface {
    /** Service code for messages that are too long together. */
    private const val CODE_TOO_LONG = 336007

    /**
     * One Gson instance is shared by all requests.
     */
    private val gson = Gson()

    /** Results of one request. */
    interface Listener {
        /** The service's reply; followed by [onComplete]. */
        fun onSucceed(data: String)

        /** Failure: the service's code and message, or -1 for a network failure; followed by [onComplete]. */
        fun onError(code: Int, data: String)

        /** Too long with more than one message sent; the caller retries with a shorter context. */
        fun onToLongError()

        /** The request has ended (after onSucceed or onError). */
        fun onComplete()
    }

    /**
     * The field names are the JSON keys Gson writes and reads. Renaming a field changes what the
     * service receives.
     */
    private class Message(val role: String, val content: String)

    private class ChatRequest(val system: String, val messages: List<Message>)

    /**
     * code 0 is success. Any other code is an error, and -1 is also used locally for network and
     * parse failures.
     */
    private class ChatResponse(val code: Int, val msg: String?, val data: String?)

    /**
     * Sends the conversation in order (role 1 as "user", role 0 as "assistant") with [system] apart.
     */
    fun requestResponse(context: Context, messages: ArrayList<ChatInfo>, system: String, listener: Listener) {
        /**
         * Any role other than 1, including the waiting row's 2, is sent as "assistant".
         */
        send(messages.map { Message(if (it.role == 1) "user" else "assistant", it.content) }, system, listener)
    }

    /**
     * Sends [text] as a single user message.
     */
    fun requestResponse(context: Context, text: String, system: String, listener: Listener) {
        send(listOf(Message("user", text)), system, listener)
    }

    private fun send(messages: List<Message>, system: String, listener: Listener) {
        val body = gson.toJson(ChatRequest(system, messages))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(HttpUtils.baseUrl() + "ai/chat")
            .post(body)
            .build()
        // OkHttp calls back on its own threads. Every listener call is posted through this
        // main-looper handler.
        val handler = Handler(Looper.getMainLooper())
        HttpUtils.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    // -1 marks a network failure. The message falls back to the exception's text.
                    listener.onError(-1, e.message ?: e.toString())
                    listener.onComplete()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A bad HTTP status, an unreadable body or malformed JSON all become code -1. One
                // main-thread branch then handles every outcome.
                val result = try {
                    // use closes the response on every path, including the throws inside.
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        // Gson returns null for an absent or empty body.
                        gson.fromJson(it.body?.string(), ChatResponse::class.java)
                            ?: throw IOException("empty response")
                    }
                } catch (e: Exception) {
                    ChatResponse(-1, e.message ?: e.toString(), null)
                }
                handler.post {
                    when {
                        result.code == 0 -> {
                            // Missing data reaches the listener as "".
                            listener.onSucceed(result.data ?: "")
                            listener.onComplete()
                        }
                        // With more than one message the caller cuts the context and asks again.
                        result.code == CODE_TOO_LONG && messages.size > 1 -> listener.onToLongError()
                        else -> {
                            listener.onError(result.code, result.msg ?: "")
                            listener.onComplete()
                        }
                    }
                }
            }
        })
    }
}
