package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class ProfileSettingsBinding implements RA.d_2 {

  /**
   * Same signature as WalletBinding, but calls provideProfileSettingsCoordinator.
   */
  public static Coordinator provide(WalletModule module, ConsumerHandle handle) {
    return (Coordinator) RA.g_2.e(module.provideProfileSettingsCoordinator(handle));
  }
}
