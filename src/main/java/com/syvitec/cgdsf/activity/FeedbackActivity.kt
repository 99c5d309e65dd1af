/*
 * Collects free-text feedback, turns away blank input with a toast, and on submit shows a progress
 * indicator for 1.2 seconds before clearing the field, thanking the user and closing the screen. A
 * text watcher keeps a character counter next to the field in step with what has been typed.
 */
package com.syvitec.cgdsf.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.jaeger.library.StatusBarUtil
import com.syvitec.cgdsf.base.BaseAdActivity
import com.syvitec.cgdsf.databinding.ActivityFeedbackBinding
import com.ly.tool.ext.toast

class FeedbackActivity : BaseAdActivity<ActivityFeedbackBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        StatusBarUtil.setDarkMode(this)
        setTitleCenter("意见反馈")

        binding.llSubmit.setOnClickListener {
            val content = binding.etContent.text.toString()
            // Trimming first means input made only of spaces or line breaks counts as empty.
            if (content.trim() == "") {
                toast("请输你的反馈内容")
                return@setOnClickListener
            }
            showProgress()
            // The no-argument Handler posts to the main thread's looper here, so the delayed block
            // can touch views, and finish() closes the screen once the thank-you toast is shown.
            Handler().postDelayed({
                hideProgress()
                binding.etContent.setText("")
                toast("已提交，感谢您的支持，我们会做的更好。")
                finish()
            }, 1200)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the current length over 200, so 37 typed characters read "（37/200）".
                binding.tvInputNumber.text = "（${s.length}/200）"
            }
        })
    }

    override fun createObserver() {
    }
}
