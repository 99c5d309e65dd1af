package com.syvitec.cgdsf.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.databinding.ActivityReportBinding
import com.ly.tool.ext.toast

/**
 * Report form with two report kinds. Submitting only simulates a request and sends nothing, as
 * FeedbackActivity does.
 */
class ReportActivity : BaseAdActivity<ActivityReportBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        // Alpha 0 keeps the status bar fully transparent. constraintlayout is the view pushed
        // below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        setTitleCenter("举报反馈")

        // The first kind is chosen at start; view1/view2 mark the chosen kind.
        selectMenu(1)
        binding.menu1.setOnClickListener { selectMenu(1) }
        binding.menu2.setOnClickListener { selectMenu(2) }

        binding.tvSubmit.setOnClickListener {
            val content = binding.etContent.text.toString()
            // Empty or whitespace-only input is rejected before any progress is shown.
            if (content.trim() == "") {
                toast("请输入举报内容")
                return@setOnClickListener
            }
            // Only the delayed task below hides this progress.
            showProgress()
            // The 1200 ms delay only imitates a network round trip, then clears the fields and
            // closes the screen.
            Handler(Looper.getMainLooper()).postDelayed({
                hideProgress()
                binding.etContent.setText("")
                binding.etContactInformation.setText("")
                toast("已提交，感谢您的支持，我们会做的更好。")
                finish()
            }, 1200)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 200, for example "（57/200）".
                binding.tvInputNumber.text = "（${s.length}/200）"
            }
        })
    }

    /**
     * Marks report kind [menu] (1 or 2) as chosen: its underline shows and its label turns white; the other is grey.
     */
    private fun selectMenu(menu: Int) {
        // INVISIBLE rather than GONE keeps the underline's space, so the tabs do not shift when
        // the choice changes.
        binding.view1.visibility = if (menu == 1) View.VISIBLE else View.INVISIBLE
        binding.view2.visibility = if (menu == 2) View.VISIBLE else View.INVISIBLE
        binding.tvMenu1.setTextColor(Color.parseColor(if (menu == 1) "#FFFFFF" else "#999999"))
        binding.tvMenu2.setTextColor(Color.parseColor(if (menu == 2) "#FFFFFF" else "#999999"))
    }

    /**
     * This screen has no LiveData to observe.
     */
    override fun createObserver() {
    }
}
