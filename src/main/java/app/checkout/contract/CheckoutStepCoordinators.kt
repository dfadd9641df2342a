/*
 * Each method returns the given Cicerone's router cast to FeatureCoordinator, and the cast throws
 * ClassCastException when the router does not implement that type.
 */
package app.checkout.contract

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CheckoutStepCoordinators : BaseFeatureCoordinator() {

  /**
   * All four methods have the same body, so whichever one is called, the result is the same
   * router.
   */
  fun unavailableCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

  fun paymentMethodsCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

  fun startCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

  fun errorCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
}
