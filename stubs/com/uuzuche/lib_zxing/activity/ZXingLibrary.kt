// Stand-in for the QR-scan library's ZXingLibrary (com.uuzuche.lib_zxing), which no registry serves.
// Its display set-up has nothing to do here.
package com.uuzuche.lib_zxing.activity

import android.content.Context

/**
 * Scan library set-up.
 */
object ZXingLibrary {
    /**
     * Would read the screen size for the scan view; does nothing.
     */
    fun initDisplayOpinion(context: Context) {
    }
}
