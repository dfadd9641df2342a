package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SyncBinding implements dagger.internal.Factory {

  /**
   * Calls provideSyncCoordinator on the wallet module.
   */
  public static Coordinator provide(WalletModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSyncCoordinator(handle));
  }
}
