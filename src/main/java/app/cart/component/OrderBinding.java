package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class OrderBinding implements dagger.internal.Factory {

  /**
   * Calls provideOrderCoordinator on the cart module.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderCoordinator(handle));
  }
}
