/*
 * Records a direct-link screen opening, tagged with the given screen id.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.trackDirectLinkScreenOpened(screenId: String) {
    trackEvent(
        "Direct link screen opened",
        mapOf("Screen id" to screenId)
    )
}
