package com.ixbevex.analytics.events

/**
 * Event names for permissions, notification settings and screen lifecycle; the text is what the
 * backend receives.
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
