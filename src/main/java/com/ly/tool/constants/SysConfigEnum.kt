package com.ly.tool.constants

/**
 * Keys of the server's config (GET config).
 */
enum class SysConfigEnum(val keyName: String) {
    /**
     * keyName must equal the server's key exactly; here it matches the constant name.
     */
    FREE_TRIALS("FREE_TRIALS"),
    AITOOL_CONTINUOUS_CHAT_COUNT("AITOOL_CONTINUOUS_CHAT_COUNT"),
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE"),
    IS_FREE("IS_FREE")
}
