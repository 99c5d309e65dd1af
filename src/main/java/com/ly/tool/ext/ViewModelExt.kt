package com.ly.tool.ext

import androidx.lifecycle.viewModelScope
import com.ly.tool.base.BaseViewModel
import com.ly.tool.net.common.LoadState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block on viewModelScope (main thread) and reports it through loadStateLiveData: Loading
 * first, then Success when block returns (unless block set another state itself). When block
 * throws, error runs instead; the default error sets Fail with the exception's message, a custom
 * one sets the state it wants.
 */
fun BaseViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    error: suspend (Throwable) -> Unit = {
        loadStateLiveData.value = LoadState.Fail(it.message ?: "请求失败，请重试")
    }
) {
    viewModelScope.launch {
        // viewModelScope runs on Main.immediate, so setting value directly is on the main thread
        // as LiveData requires.
        loadStateLiveData.value = LoadState.Loading
        try {
            block()
            // Success only replaces Loading; a Fail or Success that block set itself stays as it
            // is.
            if (loadStateLiveData.value == LoadState.Loading) {
                loadStateLiveData.value = LoadState.Success
            }
        } catch (e: Throwable) {
            // On cancellation, error does not run and the state stays as it was.
            if (e is CancellationException) {
                throw e
            }
            error.invoke(e)
        }
    }
}
