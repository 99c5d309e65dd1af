package com.ly.tool.net.common.vo

/**
 * Unit of a product's validity period, with the text shown after its length.
 */
enum class ExpireUnit(val desc: String) {
    /**
     * desc goes after the length, e.g. 3 with MONTH shows "3个月".
     */
    DAY("天"),
    MONTH("个月"),
    YEAR("年")
}
