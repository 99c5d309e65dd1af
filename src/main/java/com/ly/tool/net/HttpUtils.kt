package com.ly.tool.net

import android.content.Context
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The account server's client: Retrofit with Gson at the manifest's SERVER_URL, sending the
 * login token in the "token" header while logged in.
 */
object HttpUtils {
    private lateinit var retrofit: Retrofit

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later loadConfig calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Shared OkHttp client (also used by the AI client); adds the token header when logged in.
     */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // Login is read on every request, so logging in or out takes effect on the next call
            // without rebuilding the client.
            if (CacheUtils.isLogin()) {
                builder.header("token", CacheUtils.getToken())
            }
            chain.proceed(builder.build())
        }
        .build()

    /**
     * Builds the Retrofit client; PublicUtil must be initialised first.
     */
    fun init(context: Context) {
        // Must run before getService or loadConfig, or the lateinit throws. Retrofit rejects a
        // base URL that does not end with "/".
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The server address from the manifest meta-data SERVER_URL, ending with "/".
     */
    fun baseUrl(): String = PublicUtil.metadata("SERVER_URL")

    fun <T> getService(cls: Class<T>): T = retrofit.create(cls)

    /**
     * Fetches the server's config in the background and keeps it in CacheUtils; a failure keeps
     * the config stored before.
     */
    fun loadConfig() {
        scope.launch {
            try {
                val result = getService(ServiceApiKotlin::class.java).config()
                val config = result.data
                // Needs both success and data; a success without data keeps the stored config.
                if (result.success() && config != null) {
                    CacheUtils.setConfig(config)
                }
            } catch (e: Exception) {
                // Offline or server down: the app runs on the stored config.
            }
        }
    }
}
