package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.coreentity.entity.location.LocationStatus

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
 * The screen name itself becomes the event name, so renaming a screen starts a new event series.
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
    // Booleans are sent through convertToString so every property value reaches send as a string.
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
    // Records the status before sending, so a later changed event compares against it and does not
    // fire for this same value.
    analyticsParamsRepository?.setLocationStatus(locationStatus)
    val eventName = "Set permission to access location"
    val bundle =
        mapOf("Access allowed" to convertToString(locationStatus))
    send(eventName, bundle)
}

fun Analytics.trackLocationPermissionChangedEvent(locationStatus: LocationStatus) {
    // A missing stored status reads as null, so the first call always sends the event because the
    // new status is never null.
    val prevValue: LocationStatus? = analyticsParamsRepository?.getLocationStatus()?.orElseGet { null }
    if (prevValue != locationStatus) {
        val eventName = "Changed permission to access location"
        val bundle =
            mapOf("Access allowed" to convertToString(locationStatus))
        send(eventName, bundle)
        // The status is stored only after the event is sent and only on change, so repeated calls
        // with the same status send nothing.
        analyticsParamsRepository?.setLocationStatus(locationStatus)
    }
}
