package subscriptions.flow;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Holds no state. The CoordinatorProvider decides which coordinator is built for the handle.
 */
public abstract class PayoutUseCaseAdapter implements dagger.internal.Factory {
  public static MembersInjector create(CoordinatorProvider module,
      ConsumerHandle parent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePaymentConfirmationCoordinator(parent));
  }
}
