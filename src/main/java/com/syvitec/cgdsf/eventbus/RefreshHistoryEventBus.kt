/*
 * Event class with no fields; its type alone identifies the event.
 */
package com.syvitec.cgdsf.eventbus

class RefreshHistoryEventBus
