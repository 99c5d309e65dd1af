package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.ly.tool.R
import com.ly.tool.activity.NumberGuideActivity

/**
 * Forgot-password form: order number, new password and its confirmation. Confirm hands the three
 * texts to the callback and leaves the dialog open (the caller checks them and dismisses it);
 * cancel closes it; the guide link opens NumberGuideActivity.
 */
class DialogResetPassword(context: Context) : Dialog(context, R.style.dialog_translation) {
    /**
     * Read at click time; with no callback set, confirm does nothing.
     */
    private var callback: OnCallback? = null

    fun setListener(callback: OnCallback): DialogResetPassword {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reset_password)
        val etOrderNumber = findViewById<EditText>(R.id.etOrderNumber)!!
        val etNewPassword = findViewById<EditText>(R.id.etNewPassword)!!
        val etConfirmPassword = findViewById<EditText>(R.id.etConfirmPassword)!!
        findViewById<TextView>(R.id.tvNumberGuide)!!.setOnClickListener {
            // The dialog stays open under the new screen, so the form is still filled in when the
            // user comes back.
            context.startActivity(Intent(context, NumberGuideActivity::class.java))
        }
        findViewById<TextView>(R.id.tvDialogConfirm)!!.setOnClickListener {
            // Only the order number is trimmed; both passwords go out as typed. Whether they match
            // is for the callback to check.
            callback?.onConfirm(
                etOrderNumber.text.toString().trim(),
                etNewPassword.text.toString(),
                etConfirmPassword.text.toString()
            )
        }
        findViewById<TextView>(R.id.tvDialogCancel)!!.setOnClickListener {
            dismiss()
        }
    }

    interface OnCallback {
        fun onConfirm(orderNumber: String, password: String, confirmPassword: String)
    }
}
