// Stand-in for the ad SDK's ADControl (com.yingyongduoduo.ad), which no registry serves.
// It shows no ad: both calls do nothing.
package com.yingyongduoduo.ad

import android.app.Activity
import android.widget.LinearLayout

/**
 * Ad controller of one screen; this stand-in never puts anything into the ad layout.
 */
class ADControl {
    /**
     * Would show an ad in [adLayout]; leaves it empty.
     */
    fun showAd(adLayout: LinearLayout, activity: Activity) {
    }

    /**
     * Would release the ad views; there are none.
     */
    fun destroyView() {
    }
}
