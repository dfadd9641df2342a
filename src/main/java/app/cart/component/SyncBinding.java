package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SyncBinding implements RA.d_2 {

  /**
   * Calls provideSyncCoordinator on the wallet module.
   */
  public static Coordinator provide(WalletModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideSyncCoordinator(handle));
  }
}
