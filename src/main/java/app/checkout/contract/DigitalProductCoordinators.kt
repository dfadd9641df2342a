/*
 * Each method returns the given Cicerone's router cast to FeatureCoordinator, and the cast throws
 * ClassCastException if the router does not implement that type.
 */
package app.checkout.contract

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class DigitalProductCoordinators : BaseFeatureCoordinator() {

  /**
   * The four methods share one body, so they differ only in name and all return the same router.
   */
  fun checkoutCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

  fun paymentMethodsCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

  fun walletTopUpCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>

  fun guestModeCoordinator(
    cicerone: Cicerone<*>
  ): FeatureCoordinator<*> = cicerone.router as FeatureCoordinator<*>
}
