package app.banner2

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import app.messaging.b_2

// The shared router doubles as the coordinator of each pay-now feature.
class PayNowCoordinators : BaseFeatureCoordinator() {

	/**
	 * Unchecked cast: the router's type argument is erased, so a mismatched coordinator fails only
	 * when an action is dispatched, not here.
	 */
	fun subscriptionCoordinator(cicerone: b_2<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
		return cicerone.c() as FeatureCoordinator<PayNowSubscriptionFeature.Action>
	}

	/**
	 * Same unchecked cast as above, for the payment selection feature.
	 */
	fun selectPaymentCoordinator(cicerone: b_2<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
		return cicerone.c() as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
	}
}
