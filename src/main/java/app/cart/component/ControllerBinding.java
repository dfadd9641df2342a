package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method, like ManagerBinding.
 */
public abstract class ControllerBinding implements RA.d_2 {

  /**
   * Calls the module's controller factory method with the same handle.
   */
  public static Coordinator provide(ManagerModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideControllerCoordinator(handle));
  }
}
