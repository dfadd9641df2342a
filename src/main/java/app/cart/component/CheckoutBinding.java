package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class CheckoutBinding implements dagger.internal.Factory {

  /**
   * Same signature as CartBinding, but calls provideCheckoutCoordinator.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckoutCoordinator(handle));
  }
}
