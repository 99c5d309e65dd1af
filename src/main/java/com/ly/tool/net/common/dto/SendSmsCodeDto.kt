package com.ly.tool.net.common.dto

/**
 * Body of user/sendSmsCode.
 */
data class SendSmsCodeDto(val phone: String)
