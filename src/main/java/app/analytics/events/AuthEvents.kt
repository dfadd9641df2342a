/*
 * Extension functions on AnalyticsManager for the phone sign-in and sign-up flow, each sending one
 * fixed event name; only the two completion events carry a property, the location access described
 * from the passed status.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.describeStatus
import com.ixbevex.coreentity.entity.location.LocationStatus

fun AnalyticsManager.trackAuthPhoneShown() {
    trackEvent("Auth phone shown")
}

fun AnalyticsManager.trackAuthSmsCodeShown() {
    trackEvent("Auth SMS code shown")
}

fun AnalyticsManager.trackGetStartedSelected() {
    trackEvent("Get started selected")
}

fun AnalyticsManager.trackLogoutSelected() {
    trackEvent("Logout selected")
}

fun AnalyticsManager.trackPhoneNumberCorrectionSelected() {
    trackEvent("Phone number correction selected")
}

fun AnalyticsManager.trackPhoneNumberEntered() {
    trackEvent("Phone number entered")
}

fun AnalyticsManager.trackResendConfirmationCodeRequested() {
    trackEvent("Resend confirmation code requested")
}

/**
 * Uses the same "Location access" key as trackSignUpCompleted below; the two events differ only in
 * their name.
 */
fun AnalyticsManager.trackSignInCompleted(locationStatus: LocationStatus) {
    trackEvent("Sign in completed", mapOf("Location access" to locationStatus.describeStatus()))
}

fun AnalyticsManager.trackSignUpCompleted(locationStatus: LocationStatus) {
    trackEvent("Sign up completed", mapOf("Location access" to locationStatus.describeStatus()))
}

fun AnalyticsManager.trackSignUpFailed() {
    trackEvent("Sign up failed")
}

fun AnalyticsManager.trackSignUpSetupProfileShown() {
    trackEvent("Sign up setup profile shown")
}

fun AnalyticsManager.trackRegistrationCompletedWithoutSignIn() {
    trackEvent("Registration complete without sign in")
}

fun AnalyticsManager.trackSmsCodeEntered() {
    trackEvent("SMS code entered")
}

/**
 * The event name here is the camel-case "userAuthorized", unlike the spaced names of the other
 * events in this file.
 */
fun AnalyticsManager.trackUserAuthorized() {
    trackEvent("userAuthorized")
}

fun AnalyticsManager.trackAuthWelcomeShown() {
    trackEvent("Auth welcome shown")
}
