/*
 * Sends the two fixed events for the application update prompt: shown and update selected.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.trackUpdateApplicationSelected() {
    trackEvent("Update application selected")
}

fun AnalyticsManager.trackApplicationUpdateShown() {
    trackEvent("Application update shown")
}
