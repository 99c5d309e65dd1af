package com.ly.tool.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ly.tool.net.common.LoadState

/**
 * Base of the screens' view models; pages pass it to useRequest to show its load state.
 */
open class BaseViewModel : ViewModel() {
    /**
     * It starts with no value, so an observer sees nothing until a state is set.
     */
    val loadStateLiveData: MutableLiveData<LoadState> = MutableLiveData()
}
