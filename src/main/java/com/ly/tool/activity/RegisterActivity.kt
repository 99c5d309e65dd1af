package com.ly.tool.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityRegisterBinding
import com.ly.tool.ext.requestOrNull
import com.ly.tool.net.DataResult
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

/**
 * Registration with user name and password. On success the user is logged in and the result is
 * RESULT_OK, so LoginActivity closes too.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("注册")
        binding.tvRegister.setOnClickListener { register() }
    }

    /**
     * Checks the fields with the login screen's rules, then registers on the server.
     */
    private fun register() {
        val userName = binding.etUsername.text.toString()
        val pass = binding.etPassword.text.toString()
        // The length must be 3 to 11 inclusive; unlike the password, the name may contain any
        // characters.
        if (userName.length < 3 || userName.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        // checkPassword has already shown its own toast, so this only returns.
        if (!checkPassword(pass, binding.etPasswordConfirm.text.toString())) {
            return
        }
        // The agreement is checked last, so field errors are shown before the agreement prompt.
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        lifecycleScope.launch {
            registerRequest(this@RegisterActivity) {
                HttpUtils.getService(ServiceApiKotlin::class.java).register(RegisterDto(userName, pass))
            }
        }
    }

    override fun createObserver() {
    }
}

/**
 * The login screen's password rules: 6-16 characters, letters and digits only, both entries equal.
 * Toasts the first broken rule.
 */
internal fun checkPassword(password: String, confirmPassword: String): Boolean {
    // Length is checked first: a 20-character password with symbols reports its length, not the
    // symbols.
    if (password.length < 6 || password.length > 16) {
        ToastUtils.show("请输入6-16位的密码")
        return false
    }
    if (hasSpecialCharacter(password)) {
        ToastUtils.show("密码只能输入字母和数字")
        return false
    }
    // Compared last, so a mismatch toast means the first entry already passed both rules.
    if (password != confirmPassword) {
        ToastUtils.show("两次输入的密码不一致")
        return false
    }
    return true
}

/**
 * True when str holds a character the login screen refuses in passwords.
 */
private fun hasSpecialCharacter(str: String): Boolean {
    // Any character outside ASCII letters and digits matches, including spaces, underscores and
    // non-Latin letters; one match is enough for find().
    val pattern = Pattern.compile("[^A-Za-z0-9]")
    return pattern.matcher(str).find()
}

/**
 * Runs a registration request with the progress dialog; on success stores the login, posts
 * LoginSucceedEvent and closes the activity with RESULT_OK, otherwise toasts why.
 */
internal suspend fun registerRequest(activity: BaseActivity<*>, request: suspend () -> DataResult<LoginVO>) {
    activity.showProgress()
    val result = requestOrNull("注册失败") { request() }
    activity.hideProgress()
    // The progress dialog is already hidden when a null result returns here.
    result ?: return
    val loginVO = result.data
    // A success with null data is treated as a failure.
    if (result.success() && loginVO != null) {
        CacheUtils.setLogin(loginVO)
        EventBus.getDefault().post(LoginSucceedEvent())
        ToastUtils.show("注册成功")
        // Set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } else {
        ToastUtils.show(result.msg ?: "注册失败")
    }
}
