package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method. The other CartModule bindings differ only in which factory method
 * they call.
 */
public abstract class CartBinding implements dagger.internal.Factory {

  /**
   * Coordinator for the cart flow, built from the given ConsumerHandle.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartCoordinator(handle));
  }
}
