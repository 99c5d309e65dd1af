package com.ly.tool.net

/**
 * Server answer without data: code 0 means success, otherwise msg says why. The defaults give Gson
 * a no-arg constructor.
 */
open class DataResponse(val code: Int = -1, val msg: String? = null) {
    /**
     * The default -1 makes an answer without a code count as a failure.
     */
    fun success() = code == 0
}
