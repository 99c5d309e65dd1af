package com.ly.tool.net.common.vo

import java.math.BigDecimal

/**
 * A product for sale. checked is client-side only: the selection flag ProductAdapter keeps.
 */
data class ProductVO(
    val id: Long = 0,
    val name: String = "",
    val price: BigDecimal = BigDecimal.ZERO,
    val productFeatures: List<ProductFeatureVO> = emptyList()
) {
    /**
     * Declared in the body, so it is not part of equals, hashCode or toString, and copy() resets
     * it to false.
     */
    var checked: Boolean = false
}
