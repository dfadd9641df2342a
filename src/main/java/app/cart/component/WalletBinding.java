package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Holds only a static method. The other WalletModule bindings differ only in which factory method
 * they call.
 */
public abstract class WalletBinding implements dagger.internal.Factory {

  /**
   * Coordinator for the wallet flow, built from the given ConsumerHandle.
   */
  public static Coordinator provide(WalletModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWalletCoordinator(handle));
  }
}
