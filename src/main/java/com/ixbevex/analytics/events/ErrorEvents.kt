/*
 * Sends analytics events for the network and server error screens. One event fires when a screen
 * is shown and carries that screen's name. Another fires when the user picks reload and carries no
 * properties. The reload event's name is chosen from the ErrorType value.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import app.route.AppScreen

object ErrorEvents {
    const val ERROR_INTERNET_CONNECTION_ERROR_SCREEN_SHOWN =
        "Internet connection error screen shown"
    const val ERROR_SERVER_ERROR_SCREEN_SHOWN = "Server error screen shown"
    const val ERROR_INTERNET_CONNECTION_SELECTED_TO_RELOAD_CONTENT =
        "Internet connection error: selected to reload content"
    const val ERROR_SERVER_ERROR_SELECTED_TO_RELOAD_CONTENT =
        "Server error screen: selected to reload content"
    const val ERROR_SCREEN_NAME = "Screen name"
}

fun Analytics.trackInternetConnectionErrorScreenShownEvent(screen: AppScreen) {
    send(ErrorEvents.ERROR_INTERNET_CONNECTION_ERROR_SCREEN_SHOWN, mapOf(ErrorEvents.ERROR_SCREEN_NAME to screen.screenName))
}

fun Analytics.trackServerErrorScreenShownEvent(screen: AppScreen) {
    send(ErrorEvents.ERROR_SERVER_ERROR_SCREEN_SHOWN, mapOf(ErrorEvents.ERROR_SCREEN_NAME to screen.screenName))
}

/**
 * The when is used as a value, so it must cover every ErrorType case; a new enum value will not
 * compile until it gets an event name here.
 */
fun Analytics.trackReloadContentEvent(type: ErrorType) {
    val event = when (type) {
        ErrorType.NETWORK -> ErrorEvents.ERROR_INTERNET_CONNECTION_SELECTED_TO_RELOAD_CONTENT
        ErrorType.SERVER -> ErrorEvents.ERROR_SERVER_ERROR_SELECTED_TO_RELOAD_CONTENT
    }
    send(event)
}
