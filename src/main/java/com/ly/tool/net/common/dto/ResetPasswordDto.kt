package com.ly.tool.net.common.dto

/**
 * Body of user/resetPassword: the order number proves ownership of the account.
 */
data class ResetPasswordDto(val orderNo: String, val password: String)
