/*
 * Event class built with a page number argument.
 */
package com.syvitec.cgdsf.eventbus

class HomePageEventBus(page: Int)
