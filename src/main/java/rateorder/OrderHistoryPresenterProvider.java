package rateorder;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Makes the order history coordinator; the factory result is passed through g_2.e before return.
 */
public abstract class OrderHistoryPresenterProvider
    implements dagger.internal.Factory {
  public static Coordinator providerOrderHistoryPresenter(
      WalletCoordinatorFactory instance, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryCoordinator(consumerHandle));
  }
}
