/*
 * Exposes a load call whose success block sets dataResult to 1 and whose failure path posts a Fail
 * load state asking the user to retry.
 */
package com.syvitec.cgdsf.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.ext.launch
import com.ly.tool.net.common.LoadState

class DataViewModel : BaseViewModel() {
    var dataResult: MutableLiveData<Int> = MutableLiveData()

    fun getAllData() {
        launch({
            dataResult.value = 1

        }, {
            loadStateLiveData.value = LoadState.Fail("获取数据失败，请重试")
        })
    }
}
