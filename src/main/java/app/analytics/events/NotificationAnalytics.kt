/*
 * Reports, without parameters, when the far location notification is shown or closed, and when the
 * PN suggestion is closed or leads to PN settings.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.trackFarLocationNotificationClosed() {
    trackEvent("Far location notification closed")
}

fun AnalyticsManager.trackFarLocationNotificationShown() {
    trackEvent("Far location notification shown")
}

fun AnalyticsManager.trackClosePnSuggest() {
    trackEvent("Close PN suggest")
}

fun AnalyticsManager.trackGoToPnSettings() {
    trackEvent("Go to PN settings")
}
