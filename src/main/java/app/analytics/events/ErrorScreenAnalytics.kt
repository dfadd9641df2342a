package app.analytics.events

import analytics5.AnalyticsManager
import app.route.AppScreen
import com.ixbevex.analytics.events.ErrorType

/**
 * The screen name lets the same error event be split by where it appeared.
 */
fun AnalyticsManager.trackInternetErrorScreenShown(screen: AppScreen) {
    trackEvent(
        "Internet connection error screen shown",
        mapOf("Screen name" to screen.screenName)
    )
}

/**
 * The when must stay exhaustive; adding an ErrorType value fails to compile until it gets an
 * event name.
 */
fun AnalyticsManager.trackErrorReloadTapped(type: ErrorType) {
    val eventName = when(type) {
        ErrorType.NETWORK -> "Internet connection error: selected to reload content"
        ErrorType.SERVER -> "Server error screen: selected to reload content"
    }
    trackEvent(eventName)
}

fun AnalyticsManager.trackServerErrorScreenShown(screen: AppScreen) {
    trackEvent(
        "Server error screen shown",
        mapOf("Screen name" to screen.screenName)
    )
}
