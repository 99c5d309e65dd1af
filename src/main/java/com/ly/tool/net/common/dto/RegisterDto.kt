package com.ly.tool.net.common.dto

/**
 * Body of user/register (plain registration).
 */
data class RegisterDto(val userName: String, val password: String)
