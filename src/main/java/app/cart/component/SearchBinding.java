package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SearchBinding implements dagger.internal.Factory {

  /**
   * Calls provideSearchCoordinator on the cart module.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSearchCoordinator(handle));
  }
}
