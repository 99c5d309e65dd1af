package com.ly.tool.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityRegisterSmsCodeBinding
import com.ly.tool.ext.requestOrNull
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.RegisterSmsDto
import com.ly.tool.net.common.dto.SendSmsCodeDto
import com.ly.tool.util.ToastUtils
import kotlinx.coroutines.launch

/**
 * Registration with a phone number and an SMS code (used when the server's config
 * NEED_SMS_VERIFICATION_CODE is true); the phone number becomes the user name.
 */
class RegisterSmsCodeActivity : BaseActivity<ActivityRegisterSmsCodeBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("注册")
        binding.tvSendCode.setOnClickListener { sendCode() }
        binding.tvRegister.setOnClickListener { register() }
    }

    /**
     * Asks the server to send a code to the phone number.
     */
    private fun sendCode() {
        val phone = binding.etPhone.text.toString()
        // This is the same check register() uses, so no code is ever requested for a number that
        // could not register.
        if (!isPhone(phone)) {
            ToastUtils.show("请输入11位的手机号")
            return
        }
        lifecycleScope.launch {
            val result = requestOrNull("验证码发送失败") {
                HttpUtils.getService(ServiceApiKotlin::class.java).sendSmsCode(SendSmsCodeDto(phone))
            } ?: return@launch
            // The success text is fixed; on failure the server's msg is shown when present.
            ToastUtils.show(if (result.success()) "验证码已发送" else result.msg ?: "验证码发送失败")
        }
    }

    /**
     * Checks the fields (phone, code, the login screen's password rules, agreement), then
     * registers on the server.
     */
    private fun register() {
        val phone = binding.etPhone.text.toString()
        // Only the code is trimmed; phone and password are taken as typed, so a stray space fails
        // isPhone or checkPassword.
        val code = binding.etCode.text.toString().trim()
        val pass = binding.etPassword.text.toString()
        if (!isPhone(phone)) {
            ToastUtils.show("请输入11位的手机号")
            return
        }
        if (code.isEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (!checkPassword(pass, binding.etPasswordConfirm.text.toString())) {
            return
        }
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        lifecycleScope.launch {
            registerRequest(this@RegisterSmsCodeActivity) {
                HttpUtils.getService(ServiceApiKotlin::class.java).registerSms(RegisterSmsDto(phone, pass, code))
            }
        }
    }

    /**
     * The number must be exactly 11 ASCII digits: 12345678901 passes, while 1234567890 or
     * 123-4567-8901 fail.
     */
    private fun isPhone(phone: String): Boolean = phone.length == 11 && phone.all { it in '0'..'9' }

    override fun createObserver() {
    }
}
