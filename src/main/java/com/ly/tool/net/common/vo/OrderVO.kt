package com.ly.tool.net.common.vo

import java.math.BigDecimal

/**
 * An order on the server; paid turns true once the payment provider has notified the server.
 */
data class OrderVO(
    val orderNo: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val paid: Boolean = false
)
