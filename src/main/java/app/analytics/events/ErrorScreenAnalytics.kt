package app.analytics.events

import analytics5.AnalyticsManager
import app.route.AppScreen

/**
 * The screen name lets the same error event be split by where it appeared.
 */
fun AnalyticsManager.trackInternetErrorScreenShown(screen: AppScreen) {
    trackEvent(
        eventName = "Internet connection error screen shown",
        parameters = mapOf("Screen name" to screen.screenName)
    )
}

/**
 * The when must stay exhaustive; adding a CheckoutModule value fails to compile until it gets an
 * event name.
 */
fun AnalyticsManager.trackErrorReloadTapped(type: CheckoutModule) {
    val eventName = when(type) {
        CheckoutModule.NETWORK -> "Internet connection error: selected to reload content"
        CheckoutModule.SERVER -> "Server error screen: selected to reload content"
    }
    trackEvent(eventName)
}

fun AnalyticsManager.trackServerErrorScreenShown(screen: AppScreen) {
    trackEvent(
        eventName = "Server error screen shown",
        parameters = mapOf("Screen name" to screen.screenName)
    )
}
