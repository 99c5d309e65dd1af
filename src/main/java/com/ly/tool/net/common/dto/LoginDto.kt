package com.ly.tool.net.common.dto

/**
 * Body of user/login.
 */
data class LoginDto(val userName: String, val password: String)
