package com.syvitec.cgdsf.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.PopupWindow
import com.syvitec.cgdsf.R

/**
 * The chat screen's "more" menu under the clicked view: edit role, delete role (only when
 * isShowDelete(true)), cut context, clear records. Each item closes the menu, then calls its
 * listener method.
 */
class MorePopupWindow(context: Context) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.popup_more, null),
    context.resources.getDimensionPixelSize(R.dimen.popup_more_width),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    private var clickView: View? = null
    /**
     * False by default, so the delete item stays hidden unless isShowDelete(true) is called before
     * show.
     */
    private var showDelete = false
    private var listener: OnItemClickListener? = null

    init {
        // A background drawable is set, even a transparent one, because on older platform versions
        // PopupWindow only dismisses on outside touches when it has one.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        item(R.id.tvMoreEdit) { it.onEdit() }
        item(R.id.tvMoreDelete) { it.onDelete() }
        item(R.id.tvMoreCut) { it.onCancelContinuousDialogue() }
        item(R.id.tvMoreClear) { it.onDeleteRecord() }
    }

    /**
     * The view the menu drops down from.
     */
    fun setClickView(view: View): MorePopupWindow {
        clickView = view
        return this
    }

    fun isShowDelete(show: Boolean): MorePopupWindow {
        showDelete = show
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): MorePopupWindow {
        this.listener = listener
        return this
    }

    /**
     * Shows the menu below the click view; without one nothing is shown.
     */
    fun show() {
        // Applied on every show, so a reused window always reflects the latest isShowDelete value.
        contentView.findViewById<TextView>(R.id.tvMoreDelete)!!.visibility =
            if (showDelete) View.VISIBLE else View.GONE
        clickView?.let { showAsDropDown(it) }
    }

    private fun item(id: Int, call: (OnItemClickListener) -> Unit) {
        contentView.findViewById<TextView>(id)!!.setOnClickListener {
            // The menu is dismissed before the callback runs, so it is already closed whatever the
            // listener opens or finishes.
            dismiss()
            // With no listener set, a tap only closes the menu.
            listener?.let(call)
        }
    }

    interface OnItemClickListener {
        fun onEdit()
        fun onDelete()
        fun onCancelContinuousDialogue()
        fun onDeleteRecord()
    }
}
