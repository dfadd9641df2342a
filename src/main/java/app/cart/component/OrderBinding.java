package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class OrderBinding implements RA.d_2 {

  /**
   * Calls provideOrderCoordinator on the cart module.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideOrderCoordinator(handle));
  }
}
