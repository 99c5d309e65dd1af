package com.ly.tool.constants

/**
 * Functions with separate free-use counters; the name is part of the counter key.
 */
enum class FunctionEnum {
    /**
     * The name goes into the counter key, so renaming a constant changes its key.
     */
    CHAT_FUNCTION,
    CREATION_FUNCTION
}
