/*
 * Extension functions on Analytics that report settings-screen and account actions, each calling
 * send with a literal event name. Only trackCurrentCityChangedEvent attaches properties, keyed by
 * constants from UserSettingsEvents. That object also repeats every event name as a constant, but
 * the functions use their own literals, so the two must be kept in step by hand.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString

public fun Analytics.trackMoreTabSelectedEvent() {
    send("More tab selected")
}

public fun Analytics.trackViewedDriversEvent() {
    send("Viewed drivers: user settings")
}

public fun Analytics.trackViewedCitiesEvent() {
    send("Viewed cities: user settings")
}

public fun Analytics.trackViewedTermsAndConditionsEvent() {
    send("Viewed terms and conditions: user settings")
}

public fun Analytics.trackViewedAboutEvent() {
    send("Viewed about: user settings")
}

public fun Analytics.trackViewedProfileEvent() {
    send("Viewed profile: user settings")
}

public fun Analytics.trackViewedAddressesEvent() {
    send("Viewed addresses: user settings")
}

public fun Analytics.trackViewedPaymentMethodsEvent() {
    send("Viewed payment methods: user settings")
}

public fun Analytics.trackViewedFavoriteMerchantsEvent() {
    send("Viewed favorite merchants: user settings")
}

/**
 * Records a city switch with the old and new city names, whether the change was to the current
 * location, and where the change came from.
 */
public fun Analytics.trackCurrentCityChangedEvent(
    source: CityChangedSource,
    oldCity: String?,
    newCity: String,
    isCurrentLocation: Boolean
) {
    // oldCity may be null while newCity is required; the Boolean goes through convertToString so
    // the property is a string, and source contributes its id rather than itself.
    send(
        "Current city changed",
        eventProperties = mapOf(
            UserSettingsEvents.OLD_CITY to oldCity,
            UserSettingsEvents.NEW_CITY to newCity,
            UserSettingsEvents.CHANGED_TO_CURRENT_LOCATION to isCurrentLocation.convertToString(),
            UserSettingsEvents.CITY_CHANGED_SOURCE to source.id
        )
    )
}

public fun Analytics.trackEmailVerificationBannerClosedEvent() {
    send("Email verification banner closed")
}

public fun Analytics.trackEmailVerificationBannerSelectedEvent() {
    send("Email verification banner selected")
}

public fun Analytics.trackResendVerificationEmailRequestedEvent() {
    send("Resend verification email requested")
}

public fun Analytics.trackPrivacyPolicySelectedEvent() {
    send("Privacy policy selected")
}

/**
 * Property keys for the city-change event; the source key is the generic "Source", not a
 * city-specific name.
 */
object UserSettingsEvents {
    internal const val OLD_CITY = "Old city"
    internal const val NEW_CITY = "New city"
    internal const val CHANGED_TO_CURRENT_LOCATION = "Changed to current location"
    internal const val CITY_CHANGED_SOURCE = "Source"

    /**
     * Event names matching the literals passed to send above; none of these constants is read in
     * this file.
     */
    internal const val MORE_TAB_SELECTED = "More tab selected"
    internal const val VIEWED_DRIVERS_EVENT = "Viewed drivers: user settings"
    internal const val VIEWED_CITIES_EVENT = "Viewed cities: user settings"
    internal const val VIEWED_TERM_AND_CONDITIONS_EVENT = "Viewed terms and conditions: user settings"
    internal const val VIEWED_ABOUT_EVENT = "Viewed about: user settings"
    internal const val VIEWED_PROFILE_EVENT = "Viewed profile: user settings"
    internal const val VIEWED_ADDRESSES_EVENT = "Viewed addresses: user settings"
    internal const val VIEWED_PAYMENT_METHODS_EVENT = "Viewed payment methods: user settings"
    internal const val VIEWED_FAVORITE_MERCHANTS_EVENT = "Viewed favorite merchants: user settings"
    internal const val CURRENT_CITY_CHANGED = "Current city changed"
    internal const val EMAIL_VERIFICATION_BANNER_CLOSED = "Email verification banner closed"
    internal const val EMAIL_VERIFICATION_BANNER_SELECTED = "Email verification banner selected"
    internal const val RESEND_VERIFICATION_EMAIL_REQUESTED = "Resend verification email requested"
    internal const val PRIVACY_POLICY_SELECTED = "Privacy policy selected"
}
