/*
 * Sends one fixed-name analytics event that carries no properties.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.trackInviteContactSelected() {
    trackEvent("Selected to invite new contact")
}
