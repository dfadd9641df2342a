package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class CheckoutBinding implements RA.d_2 {

  /**
   * Same signature as CartBinding, but calls provideCheckoutCoordinator.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideCheckoutCoordinator(handle));
  }
}
