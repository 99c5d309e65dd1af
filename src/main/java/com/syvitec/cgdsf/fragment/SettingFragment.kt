/*
 * Builds the settings screen: it shows login and VIP state and sends taps to the login, payment,
 * report, share, protocol, filing and about screens, and handles logout and account deletion.
 * initLoginData repaints the header and buttons from CacheUtils. It runs on init, in onResume,
 * after logout, after a successful deletion, and on login or payment success events from EventBus.
 * Account deletion goes from a confirm dialog to a password dialog to viewModel.deleteUserBySelf.
 * Its result comes back through deleteUserBySelfLiveData, whose observer in createObserver
 * dismisses the stored password dialog.
 */
package com.syvitec.cgdsf.fragment

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.syvitec.cgdsf.R
import com.syvitec.cgdsf.activity.AboutActivity
import com.syvitec.cgdsf.activity.AlgorithmFilingActivity
import com.syvitec.cgdsf.activity.ReportActivity
import com.syvitec.cgdsf.activity.ShareActivity
import com.syvitec.cgdsf.databinding.FragmentSettingBinding
import com.syvitec.cgdsf.eventbus.ExitLoginEventBus
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.dialog.DialogInputPassword
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.ext.applyIf
import com.ly.tool.ext.toast
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    /**
     * Scoped to this fragment; the deletion request and its observer in createObserver share this
     * one instance.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Stays null until deletion is confirmed and is replaced on each confirm; it is kept so the
     * deletion observer can dismiss it.
     */
    var dialogInputPassword: DialogInputPassword? = null

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLoginData()
    }

    private fun initView() {
        // One button works both ways: it opens login when logged out and offers logout otherwise,
        // matching the label initLoginData gives it.
        binding.tvLoginButton.setOnClickListener {
            if (!CacheUtils.isLogin()) {
                val context = requireContext()
                // A service context needs a new task to start an activity
                context.startActivity(
                    Intent(context, LoginActivity::class.java)
                        .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                )
            } else {
                exitLogin()
            }
        }
        binding.llVipButton.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, PayActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
        binding.llSetting1.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, ReportActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
        binding.llSetting2.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, ShareActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
        binding.llSetting3.setOnClickListener {
            // llSetting3 and llSetting4 open the same ProtocolActivity and differ only by the
            // number passed, 1 or 2.
            ProtocolActivity.startIntent(requireContext(), 1)
        }
        binding.llSetting4.setOnClickListener {
            ProtocolActivity.startIntent(requireContext(), 2)
        }
        binding.llSetting5.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, AlgorithmFilingActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
        binding.llSetting6.setOnClickListener {
            val context = requireContext()
            context.startActivity(
                Intent(context, AboutActivity::class.java)
                    .applyIf(context is Service) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
        // Deletion takes two steps: this confirm dialog, then a password dialog whose password
        // goes to deleteUserBySelf.
        binding.llDeleteAccount.setOnClickListener {
            DialogTextViewBuilder.Builder(requireContext(),
                "提示",
                "是否确定注销该账号？注销后将会清除该账号所有数据！",
                "注销")
                .twoButton("暂不")
                .listener(object: DialogTextViewBuilder.ListenerRealize() {
                    override fun oneClick() {
                        //注销账号
                        dialogInputPassword = DialogInputPassword(requireContext())
                            .setListener() { password, _ ->
                                viewModel.deleteUserBySelf(password)
                            }
                        dialogInputPassword?.show()
                    }
                }).build(false)
        }
    }

    /**
     * The caller ignores the returned value; the dialog acts only through its confirm callback.
     */
    private fun exitLogin(): DialogTextViewBuilder {
        return DialogTextViewBuilder.Builder(requireContext(), "提示", "是否退出应用账号？", "退出")
            .twoButton("取消")
            .listener(object : DialogTextViewBuilder.ListenerRealize() {
                override fun oneClick() {
                    //退出登录
                    CacheUtils.exitLogin()
                    // Runs after CacheUtils.exitLogin so the repaint reads the logged-out state.
                    initLoginData()
                    requireContext().toast("退出成功")
                    // Lets other EventBus subscribers react to the logout.
                    EventBus.getDefault().post(ExitLoginEventBus())
                }
            }).build(false)
    }

    override fun onResume() {
        super.onResume()
        // Repaints on return from screens such as LoginActivity or PayActivity, which can change
        // the cached login or VIP state.
        initLoginData()
    }

    /**
     * MAIN thread mode is needed because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initLoginData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initLoginData()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createObserver() {
        useRequest(viewModel)

        viewModel.deleteUserBySelfLiveData.observe(this) {
            // On failure nothing happens here, and the password dialog stays open.
            if (it.success()) {
                initLoginData()
                requireContext().toast("注销成功")
                EventBus.getDefault().post(ExitLoginEventBus())
                dialogInputPassword?.dismiss()
            }
        }
    }

    /**
     * Example: logged in, not VIP, not free gives head_icon, "ID：name", a grey "退出登录" button,
     * hidden VIP icons, a shown pay prompt and a visible delete entry. Logged out gives the
     * not-logged-in icon and an invisible delete entry.
     */
    private fun initLoginData() {
        val isLogin = CacheUtils.isLogin()
        // VIP here means CacheUtils allows FeatureEnum.AI_TOOL.
        val isVip = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        binding.ivHead.setImageResource(
            if (isLogin) R.drawable.head_icon else R.drawable.head_icon_notlogin
        )
        binding.tvUsername.text = if (isLogin) "ID：${CacheUtils.getUserName()}" else "您还未登录"
        binding.tvLoginButton.text = if (isLogin) "退出登录" else "去登录/注册"
        binding.tvLoginButton.setBackgroundResource(
            if (isLogin) R.drawable.oval_setting_login_button_selector else R.drawable.oval_setting_button_selector
        )
        binding.tvLoginButton.setTextColor(
            if (isLogin) Color.parseColor("#89929A") else Color.parseColor("#FFFFFF")
        )
        binding.ivVipHead.isGone = !isVip
        binding.ivVipStatus.isGone = !isVip
        // Shown only when the app is not free and the user is not VIP; isFree true hides it
        // whatever the VIP state.
        binding.llPayVip.isVisible = !CacheUtils.isFree() && !isVip
        // isInvisible keeps the entry's layout space, while the VIP icons use isGone, which
        // removes theirs.
        binding.llDeleteAccount.isInvisible = !isLogin
    }
}
