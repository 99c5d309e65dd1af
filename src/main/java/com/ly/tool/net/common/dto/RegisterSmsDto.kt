package com.ly.tool.net.common.dto

/**
 * Body of user/registerSms; userName is the phone number the code was sent to.
 */
data class RegisterSmsDto(val userName: String, val password: String, val code: String)
