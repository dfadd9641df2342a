package app.analytics.events

import analytics5.AnalyticsManager

/**
 * The entry point is reported through the source's "From" value.
 */
fun AnalyticsManager.enterToYouSelected(entranceSource: SourceType) {
    trackEvent(
        name = "Enter ToYou selected",
        params = mapOf(
            "From" to entranceSource.from,
        )
    )
}

fun AnalyticsManager.skipAuthenticationSelected() {
    trackEvent(
        name = "Skip authentication selected",
    )
}
