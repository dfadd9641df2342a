package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class ProfileBinding implements dagger.internal.Factory {

  /**
   * Same signature as CartBinding, but calls provideProfileCoordinator.
   */
  public static Coordinator provide(CartModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileCoordinator(handle));
  }
}
