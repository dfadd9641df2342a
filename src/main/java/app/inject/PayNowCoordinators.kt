/*
 * Hands out the Cicerone router, cast to a FeatureCoordinator typed for each Pay Now feature's
 * actions.
 */
package app.inject

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.inject.component2.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import ru.terrakok.cicerone.Cicerone

/** Coordinators for the Pay Now flow. */
class PayNowCoordinators : BaseFeatureCoordinator() {

  fun getSubscriptionCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
    // The router must implement FeatureCoordinator or this throws ClassCastException. The Action
    // type argument is erased, so it is not checked at runtime.
    return cicerone.router as FeatureCoordinator<PayNowSubscriptionFeature.Action>
  }

  fun getSelectPaymentCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
    return cicerone.router as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
  }
}
