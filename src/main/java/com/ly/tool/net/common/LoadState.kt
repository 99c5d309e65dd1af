package com.ly.tool.net.common

/**
 * State of a view model's request, shown by the page's useRequest.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Success : LoadState()
    /**
     * A class, not an object: each Fail is a new instance and carries its own message.
     */
    class Fail(val message: String) : LoadState()
}
