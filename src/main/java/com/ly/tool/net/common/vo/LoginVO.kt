package com.ly.tool.net.common.vo

/**
 * Answer of login and register: the session token, the user name and the user's features.
 */
data class LoginVO(
    val token: String = "",
    val userName: String = "",
    val features: List<FeatureVO> = emptyList()
)
