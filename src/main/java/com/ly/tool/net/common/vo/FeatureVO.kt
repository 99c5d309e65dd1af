package com.ly.tool.net.common.vo

/**
 * A feature the user owns; expireTime is epoch ms, null for no expiry.
 * Defaults on every field give Gson a no-arg constructor, so absent fields keep them.
 */
data class FeatureVO(
    val feature: String = "",
    val expireTime: Long? = null
)
