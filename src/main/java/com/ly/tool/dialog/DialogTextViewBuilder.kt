package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ly.tool.R

/**
 * A shown text dialog with one or two buttons, made by Builder.build.
 */
class DialogTextViewBuilder private constructor(
    /**
     * The dialog on screen; null when the builder had no context.
     */
    val dialog: Dialog?
) {

    /**
     * title and content fill the dialog; button is the first button's text (it calls oneClick),
     * twoButton adds a second one (it calls twoClick). Each button dismisses the dialog before
     * calling the listener.
     */
    class Builder(
        private val context: Context?,
        private val title: String,
        private val content: String,
        private val button: String
    ) {
        private var twoButton: String? = null
        private var listener: ListenerRealize? = null

        /**
         * Read by build, so it must be called before build; each build makes a new dialog from the
         * current settings.
         */
        fun twoButton(text: String): Builder {
            twoButton = text
            return this
        }

        fun listener(listener: ListenerRealize): Builder {
            this.listener = listener
            return this
        }

        /**
         * Shows the dialog and returns it; nothing is shown without a context.
         */
        fun build(cancelable: Boolean): DialogTextViewBuilder {
            // The dialog is null here, so callers must check it before dismissing.
            val context = context ?: return DialogTextViewBuilder(null)
            val dialog = Dialog(context, R.style.dialog_translation)
            // Inflated without a parent, so the root's layout_* attributes are not applied;
            // setContentView gives the view the dialog's own params.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_text_view, null)
            view.findViewById<TextView>(R.id.tvDialogTitle)!!.text = title
            view.findViewById<TextView>(R.id.tvDialogContent)!!.text = content
            val one = view.findViewById<TextView>(R.id.tvDialogOne)!!
            one.text = button
            one.setOnClickListener {
                // Dismissed first, so the dialog closes even with no listener set or when the
                // listener throws.
                dialog.dismiss()
                listener?.oneClick()
            }
            val two = view.findViewById<TextView>(R.id.tvDialogTwo)!!
            val twoText = twoButton
            // With no second text, the button is hidden and has no click handler, so twoClick
            // never fires.
            if (twoText == null) {
                two.visibility = View.GONE
            } else {
                two.text = twoText
                two.setOnClickListener {
                    dialog.dismiss()
                    listener?.twoClick()
                }
            }
            dialog.setContentView(view)
            // When false, back and outside touches do not close it; only the buttons do.
            dialog.setCancelable(cancelable)
            dialog.show()
            return DialogTextViewBuilder(dialog)
        }
    }

    /**
     * Button callbacks; override the ones needed.
     */
    open class ListenerRealize {
        open fun oneClick() {
        }

        open fun twoClick() {
        }
    }
}
