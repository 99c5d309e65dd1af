package com.ly.tool.net.common.dto

/**
 * Body of user/deleteSelf: the current password confirms the deletion.
 */
data class DeleteUserDto(val password: String)
