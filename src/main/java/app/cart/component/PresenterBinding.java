package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method, like ManagerBinding.
 */
public abstract class PresenterBinding implements dagger.internal.Factory {

  /**
   * Same module and handle types as ManagerBinding, but calls the presenter factory method.
   */
  public static Coordinator provide(ManagerModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenterCoordinator(handle));
  }
}
