package com.syvitec.cgdsf.eventbus

/**
 * Asks MainActivity to show the tab at page (0 to 3).
 */
class PageEventBus(val page: Int)
