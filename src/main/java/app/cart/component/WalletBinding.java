package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method. The other WalletModule bindings differ only in which factory method
 * they call.
 */
public abstract class WalletBinding implements RA.d_2 {

  /**
   * Coordinator for the wallet flow, built from the given ConsumerHandle.
   */
  public static Coordinator provide(WalletModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideWalletCoordinator(handle));
  }
}
