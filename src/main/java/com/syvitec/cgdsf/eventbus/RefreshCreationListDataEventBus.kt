/*
 * Posted after a collect toggle; CreationFragment reloads its list on receipt.
 */
package com.syvitec.cgdsf.eventbus

class RefreshCreationListDataEventBus
