/*
 * Runs the login screen: it validates the typed credentials and the agreement checkbox, passes
 * them to LoginViewModel, and closes once the observed login result reports success. Registration
 * screens open through an activity-result launcher, and a RESULT_OK from them also closes this
 * screen. A reset-password dialog collects an order number and a new password. rePassword checks
 * them with the same length and character rules as login before sending the request. The agreement
 * text is built from spans so that each bracketed title opens its own protocol page.
 */
package com.ly.tool.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jaeger.library.StatusBarUtil
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityLoginBinding
import com.ly.tool.dialog.DialogResetPassword
import com.ly.tool.net.DataResponse
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel: LoginViewModel by viewModels()
    override fun init(savedInstanceState: Bundle?) {
        setTitleCenter("登录")
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintLayout)
        initProtocol()

        binding.tvLogin.setOnClickListener { login() }
        binding.tvRegister.setOnClickListener {
            // A cached config flag picks the registration screen, and the screen without an SMS
            // code is used when the flag is absent.
            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                myActivityLauncher.launch(Intent(context, RegisterSmsCodeActivity::class.java))
            } else {
                myActivityLauncher.launch(Intent(context, RegisterActivity::class.java))
            }
        }
        //点击忘记密码重置密码
        binding.llRePassword.setOnClickListener {
            // Each tap builds a new dialog and replaces the stored reference, so onDestroy
            // dismisses only the latest one.
            dialog =
                DialogResetPassword(context).setListener(object : DialogResetPassword.OnCallback {
                    override fun onConfirm(orderNumber: String, password: String, confirmPassword: String) {
                        rePassword(orderNumber, password, confirmPassword)
                    }

                })
            dialog!!.show()
        }
    }

    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing; it stays null until
     * the reset link is first tapped.
     */
    var dialog: DialogResetPassword? = null


    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns without
     * sending anything; for example, a 5-character password stops at the length check even if the
     * confirmation differs.
     */
    fun rePassword(orderNumber: String, password: String, confirmPassword: String) {
        if (orderNumber.isEmpty()) {
            ToastUtils.show("请输入请输入商户单号")
            return
        }
        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        //判断密码是不是字母和数字的组合
        if (hasSpecialCharacter(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (password != confirmPassword) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            rePasswordRequest(orderNumber, password, this@LoginActivity)
        }
    }

    /**
     * 注册结果
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful registration also finishes the login screen; the launcher is
                // registered as a property initializer so registration happens before the activity
                // starts.
                finish()
            }
        }

    /**
     * 初始化用户协议
     */
    private fun initProtocol() {
        // The offsets below index into this fixed text: 《用户协议》 spans 6 to 12 and 《隐私政策》 runs from
        // 13 to the end, so changing the wording means changing those numbers.
        val builder = SpannableStringBuilder()
        builder.append("已阅读并同意《用户协议》和《隐私政策》")

        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, 1)
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, 2)
            }
        }

        // Tapping the first title opens ProtocolActivity with argument 1, and tapping the second
        // opens it with argument 2.
        builder.setSpan(userAgreementSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(privacyPolicySpan, 13, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.cbProtocol.text = builder
        // 设置协议文本的颜色
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#0B7FF7")), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#0B7FF7")), 13, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置 CheckBox 的文本
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        // The text is assigned again here, after the colour spans and LinkMovementMethod are set;
        // the movement method is what lets the ClickableSpans receive taps.
        binding.cbProtocol.text = builder
    }

    /**
     * 登录
     */
    private fun login() {
        val userName = binding.etUsername.text.toString()
        val pass = binding.etPassword.text.toString()
        // The username must be 3 to 11 characters and the password 6 to 16; for example, "ab"
        // fails here and no request is made.
        if (userName.length < 3 || userName.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        if (pass.length < 6 || pass.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }

        //判断密码是不是字母和数字的组合
        if (hasSpecialCharacter(pass)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        // The agreement checkbox is checked last, so length and character errors are reported
        // before it.
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        // Reached only when every check passes; the outcome arrives through loginLiveData, which
        // createObserver observes.
        viewModel.login(userName, pass, true)
    }

    /**
     * 密码只能包含字母和数字
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        //判断密码是不是字母和数字的组合
        val pattern = Pattern.compile("[^A-Za-z0-9]")
        // find() matches anywhere, so one character other than a Latin letter or digit anywhere
        // in the string rejects it.
        return pattern.matcher(str).find()
    }

    override fun createObserver() {
        useRequest(viewModel)
        // Only a successful response is handled: it posts LoginSucceedEvent to EventBus
        // subscribers, shows a toast and closes the screen, while other responses leave the screen
        // open.
        viewModel.loginLiveData.observe(this) { dataResponse: DataResponse ->
            if (dataResponse.success()) {
                //发布事件
                EventBus.getDefault().post(LoginSucceedEvent())
                ToastUtils.show("登录成功！")
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing dialog from outliving the activity window.
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }
}
