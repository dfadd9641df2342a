/*
 * Defines app-level event names and the Analytics extensions that report screen lifecycle, screen
 * openings, notification allowance and location permission. The two location permission trackers
 * share state through analyticsParamsRepository: setting the permission stores the status, and the
 * change tracker compares against that stored value, sending and storing only when the status
 * differs.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.coreentity.entity.location.LocationStatus

/**
 * The trackers below pass string literals equal to these constants, so renaming an event means
 * changing both places.
 */
object AppEvents {
    const val PERMISSION_GRANTED = "Access allowed"
    const val SET_LOCATION_PERMISSION = "Set permission to access location"
    const val CHANGED_LOCATION_PERMISSION = "Changed permission to access location"
    const val SET_NOTIFICATION_ALLOWANCE = "Set notification allowance"
    const val CHANGED_NOTIFICATION_ALLOWANCE = "Changed notification allowance"
    const val NOTIFICATIONS_ALLOWED = "Notifications allowed"
    const val ON_RESUME_SCREEN = "On resume screen"
    const val ON_PAUSE_SCREEN = "On pause screen"
}

fun Analytics.trackOnResumeScreenEvent() {
    send(
        eventName = "On resume screen"
    )
}

fun Analytics.trackOnPauseScreenEvent() {
    send(
        eventName = "On pause screen"
    )
}

/**
 * The screen name itself becomes the event name, with no properties.
 */
fun Analytics.trackScreenOpenedEvent(
    screenName: String
) {
    send(
        eventName = screenName
    )
}

/**
 * Set notification allowance event
 */
fun Analytics.trackSetNotificationAllowanceEvent(isNotificationsAllowed: Boolean) {
    val eventName = "Set notification allowance"
    val bundle =
        mapOf("Notifications allowed" to convertToString(isNotificationsAllowed))
    send(eventName, bundle)
}

/**
 * Changed notification allowance event
 */
fun Analytics.trackChangedNotificationAllowanceEvent(notificationsAllowed: Boolean) {
    val eventName = "Changed notification allowance"
    val bundle =
        mapOf("Notifications allowed" to convertToString(notificationsAllowed))
    send(eventName, bundle)
}

/**
 * Location permission setup event
 */
fun Analytics.trackLocationPermissionSetEvent(locationStatus: LocationStatus) {
    // The status is stored before sending so it becomes the baseline for the next change check;
    // with no repository, nothing is stored.
    analyticsParamsRepository?.setLocationStatus(locationStatus)
    val eventName = "Set permission to access location"
    val bundle =
        mapOf("Access allowed" to convertToString(locationStatus))
    send(eventName, bundle)
}

fun Analytics.trackLocationPermissionChangedEvent(locationStatus: LocationStatus) {
    // Falls back to null when no status is stored or there is no repository, so in that case the
    // change event is always sent.
    val prevValue: LocationStatus? = analyticsParamsRepository?.getLocationStatus()?.orElseGet { null }
    if (prevValue != locationStatus) {
        val eventName = "Changed permission to access location"
        val bundle =
            mapOf("Access allowed" to convertToString(locationStatus))
        send(eventName, bundle)
        // The status is stored after sending, so a repeat call with the same status sends nothing.
        analyticsParamsRepository?.setLocationStatus(locationStatus)
    }
}
