/*
 * Tracks push-notification opens and push-token setting. The event name depends on whether the
 * user is authorized. The payload is sent as a JSON string.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import org.json.JSONObject

fun Analytics.trackPushOpenedEvent(payload: Map<String, String>, deeplink: String?, isAuthorized: Boolean) {
    // Authorized users get the "Opened push" event; guests get the separate guest event name.
    val eventToSend = if (isAuthorized) {
        PushEvents.OPENED_PUSH_EVENT
    } else {
        PushEvents.GUEST_OPENED_PUSH_EVENT
    }

    val properties = mutableMapOf<String, String>()
    // The map payload is serialized to a single JSON object string through org.json.
    properties[PushEvents.PAYLOAD] = JSONObject(payload).toString()
    // The Deeplink key is omitted entirely when deeplink is null.
    deeplink?.let { properties[PushEvents.DEEPLINK] = it }
    send(eventToSend, properties)
}

fun Analytics.trackSetPushTokenEvent() {
    send(PushEvents.SET_PUSH_TOKEN)
}
