/*
 * Extension functions on AnalyticsManager for referral events: button taps, link generation,
 * copying, opening and sharing, the referral screen and the welcome message. Most send a fixed
 * event name alone; the rest add string parameters and leave out any argument that is null.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import app.route.AppScreen
import app.route.ScreenRoute
import java.math.BigDecimal

fun AnalyticsManager.trackReferralFaqTapped() {
    trackEvent("Referral: Tapped upon FAQ button")
}

fun AnalyticsManager.trackGetMyLinkTapped() {
    trackEvent("Referral: Get my link tapped")
}

fun AnalyticsManager.trackLinkCopied() {
    trackEvent("Referral: Link copied")
}

fun AnalyticsManager.trackLinkGenerationError(errorCode: String) {
    trackEvent(
        "Referral: Link generation error",
        buildMap<String, String> { put("Error code", errorCode) }
    )
}

fun AnalyticsManager.trackLinkOpened(ownerId: String) {
    trackEvent(
        "Referral: Link opened",
        buildMap<String, String> { put("Owner id", ownerId) }
    )
}

fun AnalyticsManager.trackMoreReferralTapped() {
    trackEvent("More: Tapped upon Referral")
}

fun AnalyticsManager.trackReferralScreenOpened(
    reward: BigDecimal?,
    friendsJoined: Int?,
    errorCode: String?,
    source: ScreenRoute
) {
    val parameters = buildMap<String, String> {
        // The reward goes through BigDecimal.toString, which can use exponent notation, so a
        // reward held as 1E+2 is sent in that form rather than as 100.
        reward?.let { put("Referral reward", it.toString()) }
        friendsJoined?.let { put("Joined friends", it.toString()) }
        errorCode?.let { put("Error code", it) }
        // Only a Screen route for AppScreen.MORE gets the fixed label More screen; every other
        // route, including other Screen routes, reports its routeName.
        val screenName = when {
            source is ScreenRoute.Screen && source.screen == AppScreen.MORE -> "More screen"
            else -> source.routeName
        }
        put("Screen name", screenName)
    }
    trackEvent(
        "Referral: Opened referral screen",
        parameters
    )
}

fun AnalyticsManager.trackShareLinkTapped() {
    trackEvent("Referral: Share link tapped")
}

/**
 * bonus defaults to null, in which case only Referral status is sent.
 */
fun AnalyticsManager.trackWelcomeMessageShown(bonus: String? = null, status: String) {
    val parameters = buildMap<String, String> {
        bonus?.let {put("Referral bonus", it)}
        put("Referral status", status)
    }
    trackEvent(
        "Referral: Welcome message shown",
        parameters
    )
}

fun AnalyticsManager.trackReferralTermsTapped() {
    trackEvent("Referral: Tapped on Terms and conditions")
}
