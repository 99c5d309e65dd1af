package com.ly.tool.net.common.dto

/**
 * Body of user/addFreeUseCount: the function (FunctionEnum name) whose free use is reported.
 */
data class AddFreeUseCountDto(val function: String)
