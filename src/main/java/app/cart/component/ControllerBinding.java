package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method, like ManagerBinding.
 */
public abstract class ControllerBinding implements dagger.internal.Factory {

  /**
   * Calls the module's controller factory method with the same handle.
   */
  public static Coordinator provide(ManagerModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideControllerCoordinator(handle));
  }
}
