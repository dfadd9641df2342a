/*
 * Reports the outcome of a Tamara checkout session and the tap on proceed with payment, each as a
 * fixed event with no properties.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.trackTamaraCheckoutCancel() {
    trackEvent("Tamara: Checkout Session Cancel")
}

fun AnalyticsManager.trackTamaraCheckoutFailure() {
    trackEvent("Tamara: Checkout Session Failure")
}

fun AnalyticsManager.trackTamaraCheckoutSuccess() {
    trackEvent("Tamara: Checkout Session Success")
}

fun AnalyticsManager.trackTamaraProceedWithPaymentClicked() {
    trackEvent("Tamara: Proceed with payment clicked")
}
