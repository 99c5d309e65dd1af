// Stand-in for the analytics SDK's MobclickAgent (com.umeng.analytics), which no registry serves.
// It records nothing.
package com.umeng.analytics

/**
 * Page statistics; every call is accepted and ignored.
 */
object MobclickAgent {
    /**
     * SDK also has MANUAL.
     */
    enum class PageMode { AUTO }

    /**
     * Would choose how pages are collected; does nothing.
     */
    fun setPageCollectionMode(mode: PageMode) {
    }
}
