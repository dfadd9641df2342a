/*
 * Sends payment-method analytics events from screen lifecycle callbacks through
 * AppPaymentMethodAnalytics and the shared AnalyticsManager, and holds no state of its own. The
 * two phone callbacks also report whether the entered number differs from the initial one.
 */
package payment.confirmation

import app.analytics.events.AppPaymentMethodAnalytics
import analytics5.AnalyticsManager

internal class ConfirmationScreenRenderer(
) : Lifecycle{
    /**
     * True only when the user edited the number; equal strings, both empty included, give false.
     */
    private fun isStateChanged(contentState: EnterPhoneNumberState) =
        contentState.phoneNumber != contentState.initialPhoneNumber

    override fun onStart() {
        AppPaymentMethodAnalytics.trackOtpProceedTapped(AnalyticsManager)
    }

    override fun bindView(contentState: EnterPhoneNumberState) {
        AppPaymentMethodAnalytics.trackPhoneProceedTapped(
            analyticsManager =AnalyticsManager,
            isPhoneNumberChanged = isStateChanged(contentState),
        )
    }

    override fun unbindView(contentState: EnterPhoneNumberState) {
        AppPaymentMethodAnalytics.trackPhoneCancelTapped(
            analyticsManager =AnalyticsManager,
            isPhoneNumberChanged = isStateChanged(contentState),
        )
    }
    override fun onStop() {
        AppPaymentMethodAnalytics.trackOtpSupportTapped(AnalyticsManager)
    }

    override fun onDestroy() {
        AppPaymentMethodAnalytics.trackOtpCancelTapped(AnalyticsManager)
    }

}
