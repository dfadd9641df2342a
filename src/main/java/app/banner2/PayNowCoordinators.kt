/*
 * Returns the router of a given Cicerone as a feature coordinator, typed either to pay-now
 * subscription actions or to select-payment actions.
 */
package app.banner2

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import ru.terrakok.cicerone.Cicerone

// The shared router doubles as the coordinator of each pay-now feature.
class PayNowCoordinators : BaseFeatureCoordinator() {

	fun subscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
		// The cast throws ClassCastException if the router does not implement FeatureCoordinator,
		// but the action type argument is erased, so it goes unchecked.
		return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
	}

	fun selectPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
		return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
	}
}
