package app.checkout.contract

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * Each accessor casts the handle's source unchecked; a source that is not a FeatureCoordinator
 * throws ClassCastException.
 */
class CheckoutStepCoordinators : BaseFeatureCoordinator() {

  fun unavailableCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

  fun paymentMethodsCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

  fun startCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

  fun errorCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
}
