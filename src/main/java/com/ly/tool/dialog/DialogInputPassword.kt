package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.ly.tool.R

/**
 * Asks for the account password. Confirm passes the typed password and this dialog to the
 * listener and leaves it open (the caller dismisses it on success); cancel closes it.
 */
class DialogInputPassword(context: Context) : Dialog(context, R.style.dialog_translation) {
    /**
     * Read at click time, so it may be set before or after show; with none set, confirm does
     * nothing.
     */
    private var listener: ((password: String, dialog: DialogInputPassword) -> Unit)? = null

    fun setListener(listener: (password: String, dialog: DialogInputPassword) -> Unit): DialogInputPassword {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_password)
        // The layout must contain etPassword, or onCreate throws.
        val etPassword = findViewById<EditText>(R.id.etPassword)!!
        findViewById<TextView>(R.id.tvDialogConfirm)!!.setOnClickListener {
            // The password goes out untrimmed, so spaces around it count as part of it.
            listener?.invoke(etPassword.text.toString(), this)
        }
        findViewById<TextView>(R.id.tvDialogCancel)!!.setOnClickListener {
            dismiss()
        }
    }
}
