package app.inject

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.inject.component2.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import app.messaging.ConsumerHandle

/** Coordinators for the Pay Now flow. */
class PayNowCoordinators : BaseFeatureCoordinator() {

  /**
   * Unchecked cast: the type argument is erased, so a source of another action type fails only
   * when an action is used.
   */
  fun getSubscriptionCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PayNowSubscriptionFeature.Action> {
    return cicerone.source as FeatureCoordinator<PayNowSubscriptionFeature.Action>
  }

  /**
   * Same unchecked cast as above; a mismatch surfaces later as a ClassCastException.
   */
  fun getSelectPaymentCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<SelectPayNowPaymentFeature.Action> {
    return cicerone.source as FeatureCoordinator<SelectPayNowPaymentFeature.Action>
  }
}
