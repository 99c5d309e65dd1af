package com.ly.tool.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.common.vo.FeatureVO
import com.ly.tool.net.common.vo.LoginVO

/**
 * The login (user name, token, features) and the server's config, kept in SpUtils so they
 * survive restarts; lists and maps are stored as JSON text.
 */
object CacheUtils {
    private const val KEY_USER_NAME = "CACHE_USER_NAME"
    private const val KEY_TOKEN = "CACHE_TOKEN"
    private const val KEY_FEATURES = "CACHE_FEATURES"
    private const val KEY_CONFIG = "CACHE_CONFIG"

    /**
     * One Gson instance is shared; Gson is thread-safe once built.
     */
    private val gson = Gson()

    /**
     * The logged-in user's name, "" when logged out (same as getUserName()).
     */
    @get:JvmName("userName")
    val userName: String
        get() = getUserName()

    /**
     * Logged in means a non-empty token; exitLogin writes "", so it then reads as logged out.
     */
    fun isLogin(): Boolean = getToken().isNotEmpty()

    /**
     * "" when logged out, so keys built as userName + function then fall back to the bare
     * function.
     */
    fun getUserName(): String = SpUtils[KEY_USER_NAME, ""] as String

    /**
     * The session token, "" when logged out.
     */
    fun getToken(): String = SpUtils[KEY_TOKEN, ""] as String

    /**
     * Stores a login or registration answer.
     */
    fun setLogin(loginVO: LoginVO) {
        // Three separate writes; the token alone decides isLogin.
        SpUtils.put(KEY_USER_NAME, loginVO.userName)
        SpUtils.put(KEY_TOKEN, loginVO.token)
        setFeatures(loginVO.features)
    }

    fun setFeatures(features: List<FeatureVO>) {
        // Stored as JSON text; exitLogin's "" reads back as an empty list in getFeatures.
        SpUtils.put(KEY_FEATURES, gson.toJson(features))
    }

    /**
     * Forgets the login; the server's config stays.
     */
    fun exitLogin() {
        SpUtils.put(KEY_USER_NAME, "")
        SpUtils.put(KEY_TOKEN, "")
        SpUtils.put(KEY_FEATURES, "")
    }

    /**
     * True when the user holds the feature with no expiry or an expiry still to come.
     */
    fun canUse(feature: FeatureEnum): Boolean {
        val now = System.currentTimeMillis()
        // Uses the device clock and a strict comparison: an expireTime equal to now already counts
        // as expired.
        return getFeatures().any { it.feature == feature.name && (it.expireTime == null || it.expireTime > now) }
    }

    /**
     * True when the server's config IS_FREE is "true": everything is free to use.
     */
    fun isFree(): Boolean = getConfigBoolean(SysConfigEnum.IS_FREE.keyName, false)

    fun setConfig(config: Map<String, String>) {
        // Replaces the whole stored map, so keys missing from the new config are gone.
        SpUtils.put(KEY_CONFIG, gson.toJson(config))
    }

    /**
     * The config value as a number, 0 when absent or not a number.
     */
    fun getConfigInt(e: SysConfigEnum): Int = getConfig()[e.keyName]?.toIntOrNull() ?: 0

    /**
     * The config value "true"/"false" (any case), default when absent.
     */
    fun getConfigBoolean(key: String, default: Boolean): Boolean =
        getConfig()[key]?.toBoolean() ?: default

    /**
     * null when absent, unlike getConfigInt, which gives 0.
     */
    fun getConfigString(key: String): String? = getConfig()[key]

    private fun getFeatures(): List<FeatureVO> {
        val json = SpUtils[KEY_FEATURES, ""] as String
        // "" means both never stored and logged out.
        if (json.isEmpty()) {
            return emptyList()
        }
        // Feature entries are read back by Gson into FeatureVO.
        return gson.fromJson(json, object : TypeToken<List<FeatureVO>>() {}.type)
    }

    private fun getConfig(): Map<String, String> {
        val json = SpUtils[KEY_CONFIG, ""] as String
        // Without a stored config, every getter falls back to its own default.
        if (json.isEmpty()) {
            return emptyMap()
        }
        return gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
    }
}
