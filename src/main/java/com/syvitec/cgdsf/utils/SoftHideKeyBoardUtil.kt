package com.syvitec.cgdsf.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps a screen's content above the soft keyboard: while the keyboard covers part of the window
 * the content view is cut to the visible height, and it fills the window again once the keyboard
 * is gone.
 */
object SoftHideKeyBoardUtil {
    /**
     * Call after setContentView; watches the activity's content view from then on.
     */
    fun assistActivity(activity: Activity) {
        // If the content frame has no child, nothing is watched.
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) ?: return
        // Starting at 0 means the first layout pass always sets a height.
        var lastVisibleHeight = 0
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            content.getWindowVisibleDisplayFrame(visible)
            // bottom is measured from the screen top. Example: fullHeight 2000, keyboard 800 gives
            // bottom 1200; 800 > 500, so the height becomes 1200.
            val visibleHeight = visible.bottom
            // Acting only on a change keeps requestLayout from retriggering this listener on every
            // pass.
            if (visibleHeight != lastVisibleHeight) {
                lastVisibleHeight = visibleHeight
                val fullHeight = content.rootView.height
                // A difference of more than a quarter of the window is taken as the keyboard.
                content.layoutParams.height = if (fullHeight - visibleHeight > fullHeight / 4) {
                    visibleHeight
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
                content.requestLayout()
            }
        }
    }
}
