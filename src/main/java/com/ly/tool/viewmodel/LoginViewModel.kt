package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.ext.launch
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.LoadState
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.DeleteUserDto
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.util.CacheUtils

/**
 * Login and account deletion against the account server. Each answer is posted to its LiveData;
 * a refused one (code != 0) also shows the server's msg through loadStateLiveData.
 */
class LoginViewModel : BaseViewModel() {
    val loginLiveData: MutableLiveData<DataResponse> = MutableLiveData()
    val deleteUserBySelfLiveData: MutableLiveData<DataResponse> = MutableLiveData()

    /**
     * Logs in and stores the login in CacheUtils. The login is always kept across restarts, so
     * remember changes nothing.
     */
    fun login(name: String, password: String, remember: Boolean) {
        launch({
            val result = HttpUtils.getService(ServiceApiKotlin::class.java).login(LoginDto(name, password))
            // A successful answer without data stores nothing but is still posted.
            if (result.success()) {
                result.data?.let { CacheUtils.setLogin(it) }
            } else {
                // This sets value directly, so the launch block must run on the main thread, as
                // LiveData requires.
                loadStateLiveData.value = LoadState.Fail(result.msg ?: "登录失败")
            }
            // Posted after the cache is updated, so observers already see the stored login.
            loginLiveData.value = result
        })
    }

    /**
     * Deletes the logged-in account after the server checks the password; success also clears
     * the login.
     */
    fun deleteUserBySelf(password: String) {
        launch({
            val result = HttpUtils.getService(ServiceApiKotlin::class.java).deleteUserBySelf(DeleteUserDto(password))
            if (result.success()) {
                // Cleared before the answer is posted, so observers see the logged-out state.
                CacheUtils.exitLogin()
            } else {
                loadStateLiveData.value = LoadState.Fail(result.msg ?: "注销失败")
            }
            deleteUserBySelfLiveData.value = result
        })
    }
}
