package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method, like ManagerBinding.
 */
public abstract class PresenterBinding implements RA.d_2 {

  /**
   * Same module and handle types as ManagerBinding, but calls the presenter factory method.
   */
  public static Coordinator provide(ManagerModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.providePresenterCoordinator(handle));
  }
}
