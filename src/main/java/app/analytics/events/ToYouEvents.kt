/*
 * Reports sign-in entry choices: entering ToYou sends the source's from value under From, while
 * skipping sends no properties.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.enterToYouSelected(entranceSource: SourceType) {
    trackEvent(
        "Enter ToYou selected",
        mapOf(
            "From" to entranceSource.from,
        )
    )
}

fun AnalyticsManager.skipAuthenticationSelected() {
    trackEvent(
        "Skip authentication selected",
    )
}
