package com.ly.tool.constants

/**
 * Paid features a user can hold (FeatureVO.feature).
 */
enum class FeatureEnum {
    /**
     * The constant's name is its value; renaming it changes what is matched.
     */
    AI_TOOL
}
