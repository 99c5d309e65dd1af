package com.ly.tool.bean

/**
 * EventBus event posted after a successful login.
 */
class LoginSucceedEvent
