/*
 * Event names and property keys used by the push-notification tracking functions.
 */
package com.ixbevex.analytics.events

object PushEvents {
    const val OPENED_PUSH_EVENT = "Opened push"
    const val GUEST_OPENED_PUSH_EVENT = "guestOpenedPush"
    const val SET_PUSH_TOKEN = "setPushToken"


    const val PAYLOAD = "Payload"
    const val DEEPLINK = "Deeplink"
}
