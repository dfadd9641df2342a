package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method; the class is abstract and never instantiated here.
 */
public abstract class ManagerBinding implements dagger.internal.Factory {

  /**
   * Coordinator for the manager flow, built from the given ConsumerHandle.
   */
  public static Coordinator provide(ManagerModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideManagerCoordinator(handle));
  }
}
