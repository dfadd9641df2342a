package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method; the class is abstract and never instantiated here.
 */
public abstract class ManagerBinding implements RA.d_2 {

  /**
   * Coordinator for the manager flow, built from the given ConsumerHandle.
   */
  public static Coordinator provide(ManagerModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideManagerCoordinator(handle));
  }
}
