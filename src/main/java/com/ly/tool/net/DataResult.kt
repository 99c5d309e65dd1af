package com.ly.tool.net

/**
 * Server answer carrying data (null on failure).
 */
class DataResult<T>(code: Int = -1, msg: String? = null, val data: T? = null) : DataResponse(code, msg)
