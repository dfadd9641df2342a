/*
 * Sends a tap on the live-activity widget as one analytics event whose properties are the order id
 * and the state title.
 */
package app.analytics.events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager

fun AnalyticsManager.logWidgetTapped(event: LiveActivityTapOnWidgetEvent) {
    dispatch(AnalyticsEvent(
        "Live Activity (Android): Tap on widget",
        mapOf(
            "orderId" to event.orderId,
            "stateTitle" to event.stateTitle
        )
    ))
}
