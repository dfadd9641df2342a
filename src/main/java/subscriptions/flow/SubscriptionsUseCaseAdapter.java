package subscriptions.flow;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Holds no state. The module decides which coordinator is built for the handle.
 */
public abstract class SubscriptionsUseCaseAdapter implements dagger.internal.Factory {
  public static MembersInjector create(WalletCoordinatorModule module,
      ConsumerHandle parent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGuestModeCoordinator(parent));
  }
}
