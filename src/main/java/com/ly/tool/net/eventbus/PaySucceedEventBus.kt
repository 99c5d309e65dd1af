package com.ly.tool.net.eventbus

/**
 * EventBus event posted after a purchase is paid.
 */
class PaySucceedEventBus
