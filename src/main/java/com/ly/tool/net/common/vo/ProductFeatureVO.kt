package com.ly.tool.net.common.vo

import com.google.gson.annotations.SerializedName

/**
 * What a product grants: an amount (limitAmount), a period (limitExpireTime), or, with neither,
 * a permanent feature. The "is" properties read the JSON fields limitAmount and limitExpireTime.
 */
data class ProductFeatureVO(
    val feature: String = "",
    @field:SerializedName("limitAmount")
    val isLimitAmount: Boolean = false,
    val amount: Int = 0,
    val amountDesc: String = "",
    @field:SerializedName("limitExpireTime")
    val isLimitExpireTime: Boolean = false,
    val expireLength: Int = 0,
    val expireUnit: ExpireUnit = ExpireUnit.DAY
)
