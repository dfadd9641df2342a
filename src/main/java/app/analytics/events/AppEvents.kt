/*
 * Extension functions on AnalyticsManager that turn app-level lifecycle, permission, installation
 * and screen changes into named trackEvent calls, with flag and status values rendered through
 * booleanText and describeStatus. The two location functions also read or write the location
 * status kept on the sink returned by getSink.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.describeStatus
import com.ixbevex.coreentity.entity.location.LocationStatus

fun AnalyticsManager.trackNotificationAllowanceChanged(allow: Boolean) {
    trackEvent(
        "Changed notification allowance",
        mapOf("Notifications allowed" to allow.booleanText())
    )
}

fun AnalyticsManager.trackFirstAppOpen() {
    trackEvent("First App Open")
}

fun AnalyticsManager.trackNewInstallationId(installationId: String, androidId: String) {
    trackEvent(
        "NewInstallationId",
        mapOf(
            "installationId" to installationId,
            "androidId" to androidId,
        )
    )
}

fun AnalyticsManager.trackLocationPermissionChanged(locationStatus: LocationStatus) {
    // previous is null when there is no sink or the stored Optional is empty, so in either case
    // the passed status counts as a change and is reported.
    val previous = getSink()?.getLocationStatus()?.orElseGet { null }

    if (previous != locationStatus) {
        trackEvent("Changed permission to access location", mapOf("Access allowed" to locationStatus.describeStatus()))
        // Stored only after a reported change, so sending the same status again fires nothing;
        // when getSink returns null nothing is stored and every call reports.
        getSink()?.setLocationStatus(locationStatus)
    }
}

fun AnalyticsManager.trackLocationPermissionSet(locationStatus: LocationStatus) {
    getSink()?.setLocationStatus(locationStatus)
    trackEvent("Set permission to access location", mapOf("Access allowed" to locationStatus.describeStatus()))
}

fun AnalyticsManager.trackPauseScreen() {
    trackEvent("On pause screen")
}

fun AnalyticsManager.trackResumeScreen() {
    trackEvent("On resume screen")
}

fun AnalyticsManager.trackReturnToPreviousScreen(screenName: String) {
    trackEvent("Return on previous screen", mapOf("Source" to screenName))
}

fun AnalyticsManager.trackScreenShown(screenName: String) {
    trackEvent(screenName)
}

fun AnalyticsManager.trackNotificationAllowanceSet(allowed: Boolean) {
    trackEvent(
        "Set notification allowance",
        mapOf("Notifications allowed" to allowed.booleanText())
    )
}
