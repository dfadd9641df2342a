/*
 * Defines the two app-update event names and Analytics extensions that send each one by name
 * alone, with no event properties.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

object AppUpdateEvents {

    const val APP_UPDATE_SHOWN = "Application update shown"
    const val APP_UPDATE_CLICKED = "Update application selected"
}

fun Analytics.trackAppUpdateShownEvent() {
    send(
        eventName = AppUpdateEvents.APP_UPDATE_SHOWN
    )
}

fun Analytics.trackAppUpdateClickedEvent() {
    send(
        eventName = AppUpdateEvents.APP_UPDATE_CLICKED
    )
}
