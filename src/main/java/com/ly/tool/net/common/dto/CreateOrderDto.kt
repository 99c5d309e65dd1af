package com.ly.tool.net.common.dto

/**
 * Body of order/create; payType is "WECHAT" or "ALIPAY".
 */
data class CreateOrderDto(val productId: Long, val payType: String)
