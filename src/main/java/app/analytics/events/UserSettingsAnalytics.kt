/*
 * Reports user settings and More tab activity through AnalyticsManager. Most functions send a
 * fixed event name with no parameters. Only the city change and the external option tap attach
 * data, with the city change also recording which destination triggered it.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText

/**
 * oldCity may be null and is passed through as a null parameter value. The source is recorded by
 * its id.
 */
fun AnalyticsManager.trackCurrentCityChanged(
    source: ScreenDestination,
    oldCity: String?,
    newCity: String,
    changedToCurrentLocation: Boolean
) {
    trackEvent(
        "Current city changed",
        mapOf(
            "Old city" to oldCity,
            "New city" to newCity,
            "Changed to current location" to booleanText(changedToCurrentLocation),
            "Source" to source.id,
        )
    )
}

fun AnalyticsManager.trackMoreTabSelected() {
    trackEvent("More tab selected")
}

fun AnalyticsManager.trackPrivacyPolicySelected() {
    trackEvent("Privacy policy selected")
}

fun AnalyticsManager.trackResendVerificationEmailRequested() {
    trackEvent("Resend verification email requested")
}

/**
 * The option string is sent as given, under the single key "Option".
 */
fun AnalyticsManager.trackExternalMoreTabOptionTapped(option: String) {
    trackEvent("Tapped external more tab option", mapOf("Option" to option))
}

fun AnalyticsManager.trackAddressesViewed() {
    trackEvent("Viewed addresses: user settings")
}

fun AnalyticsManager.trackCitiesViewed() {
    trackEvent("Viewed cities: user settings")
}

fun AnalyticsManager.trackFavoriteMerchantsViewed() {
    trackEvent("Viewed favorite merchants: user settings")
}

fun AnalyticsManager.trackPaymentMethodsViewed() {
    trackEvent("Viewed payment methods: user settings")
}

fun AnalyticsManager.trackProfileViewed() {
    trackEvent("Viewed profile: user settings")
}

fun AnalyticsManager.trackTermsAndConditionsViewed() {
    trackEvent("Viewed terms and conditions: user settings")
}
