/*
 * Holds the authentication flow's analytics strings and one Analytics extension per event that
 * forwards the matching name to send. Most extensions pass the name alone. The sign-in and sign-up
 * completion functions also attach a single property, keyed by LOCATION_ACCESS, whose value is the
 * LocationStatus turned into text by convertToString. The extensions reference these constants
 * instead of repeating the literals, so a string edited here changes what each of them reports.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.convertToString
import com.ixbevex.coreentity.entity.location.LocationStatus

object AuthEvents {

    /**
     * The string values, not the constant names, are what send receives, so the text here is the
     * reported event name.
     */
    const val AUTH_SMS_CODE_SHOWN = "Auth SMS code shown"
    const val AUTH_PHONE_SHOWN = "Auth phone shown"
    const val USER_AUTHORIZED = "userAuthorized"
    const val AUTH_WELCOME_SHOWN = "Auth welcome shown"

    const val PHONE_NUMBER_ENTERED = "Phone number entered"
    const val SMS_CODE_ENTERED = "SMS code entered"
    const val PHONE_NUMBER_CORRECTION_SELECTED = "Phone number correction selected"
    const val RESEND_CONFIRMATION_CODE_REQUESTED = "Resend confirmation code requested"
    const val SIGN_IN_COMPLETED = "Sign in completed"
    const val SIGN_UP_COMPLETED = "Sign up completed"
    const val LOGOUT_SELECTED = "Logout selected"
    const val GET_STARTED_SELECTED = "Get started selected"

    const val SIGN_UP_SETUP_PROFILE_SHOWN = "Sign up setup profile shown"

    /**
     * A property key rather than an event name; it labels the location status attached to the two
     * completion events.
     */
    const val LOCATION_ACCESS = "Location access"
}

fun Analytics.trackAuthSmsCodeShownEvent() {
    send(
        eventName = AuthEvents.AUTH_SMS_CODE_SHOWN
    )
}

fun Analytics.trackAuthPhoneShownEvent() {
    send(
        eventName = AuthEvents.AUTH_PHONE_SHOWN
    )
}

fun Analytics.trackWelcomeShownEvent() {
    send(
        eventName = AuthEvents.AUTH_WELCOME_SHOWN
    )
}

fun Analytics.trackGetStartedSelectedEvent() {
    send(
        eventName = AuthEvents.GET_STARTED_SELECTED
    )
}

fun Analytics.trackPhoneNumberCorrectionSelectedEvent() {
    send(
        eventName = AuthEvents.PHONE_NUMBER_CORRECTION_SELECTED
    )
}

fun Analytics.trackPhoneNumberEnteredEvent() {
    send(
        eventName = AuthEvents.PHONE_NUMBER_ENTERED
    )
}

fun Analytics.trackResendConfirmationCodeRequestedEvent() {
    send(
        eventName = AuthEvents.RESEND_CONFIRMATION_CODE_REQUESTED
    )
}

/**
 * Builds a one-entry property map so the event carries the location status as text alongside its
 * name.
 */
fun Analytics.trackSignInCompletedEvent(locationStatus: LocationStatus) {
    send(
        eventName = AuthEvents.SIGN_IN_COMPLETED,
        eventProperties = mapOf(
            AuthEvents.LOCATION_ACCESS to convertToString(locationStatus)
        )
    )
}

/**
 * Uses the same single-property shape as the sign-in completion, so both events report location
 * access under one key.
 */
fun Analytics.trackSignUpCompletedEvent(locationStatus: LocationStatus) {
    send(
        eventName = AuthEvents.SIGN_UP_COMPLETED,
        eventProperties = mapOf(
            AuthEvents.LOCATION_ACCESS to convertToString(locationStatus)
        )
    )
}

fun Analytics.trackSignUpSetupProfileShownEvent() {
    send(
        eventName = AuthEvents.SIGN_UP_SETUP_PROFILE_SHOWN
    )
}

fun Analytics.trackSmsCodeEnteredEvent() {
    send(
        eventName = AuthEvents.SMS_CODE_ENTERED
    )
}

fun Analytics.trackLogoutSelectedEvent() {
    send(
        eventName = AuthEvents.LOGOUT_SELECTED
    )
}

/**
 * Sends the camelCase USER_AUTHORIZED name with no properties, unlike the sign-in completion
 * event, which carries a location property.
 */
fun Analytics.trackUserAuthorizedEvent() {
    send(
        eventName = AuthEvents.USER_AUTHORIZED
    )
}
