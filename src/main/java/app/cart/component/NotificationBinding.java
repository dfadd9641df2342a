package app.cart.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class NotificationBinding implements dagger.internal.Factory {

  /**
   * Same signature as WalletBinding, but calls provideNotificationCoordinator.
   */
  public static Coordinator provide(WalletModule module, ConsumerHandle handle) {
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationCoordinator(handle));
  }
}
