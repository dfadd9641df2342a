package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SearchBinding implements RA.d_2 {

  /**
   * Calls provideSearchCoordinator on the cart module.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideSearchCoordinator(handle));
  }
}
