/*
 * Reports push notifications being opened, and a push token being set, as analytics events.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import org.json.JSONObject

fun AnalyticsManager.logPushOpened(payload: Map<*, *>, deeplink: String?, opened: Boolean) {
    // The opened flag picks between two event names. The payload and deeplink parameters are the
    // same for both.
    val eventName = if (opened) "Opened push" else "guestOpenedPush"
    val params = mutableMapOf<String, String>()
    // The whole payload map is serialised into one JSON string parameter.
    params["Payload"] = JSONObject(payload).toString()
    deeplink?.let { params["Deeplink"] = it }
    trackEvent(eventName, params)
}

fun AnalyticsManager.logPushTokenSet() {
    trackEvent("setPushToken")
}
