package app.checkout.contract

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.messaging.ConsumerHandle

/**
 * All four accessors return the same cast of the handle's source; they differ only by name, and a
 * wrong source type throws ClassCastException.
 */
class DigitalProductCoordinators : BaseFeatureCoordinator() {

  fun checkoutCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

  fun paymentMethodsCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

  fun walletTopUpCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>

  fun guestModeCoordinator(
    cicerone: ConsumerHandle
  ): FeatureCoordinator<*> = cicerone.source as FeatureCoordinator<*>
}
