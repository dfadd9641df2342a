/*
 * Records which app the user picked to share a product; four known application ids are mapped to
 * readable names, and any other id is sent as it stands.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.trackShareAppSelected(applicationId: String) {
    val name = when (applicationId) {
        "com.whatsapp" -> "WhatsApp"
        "com.instagram.android" -> "Instagram"
        "com.twitter.android" -> "Twitter"
        "com.facebook.orca" -> "Facebook messenger"
        else -> applicationId
    }
    trackEvent(
        "Selected application to share product (Android)",
        mapOf("Application name" to name)
    )
}
