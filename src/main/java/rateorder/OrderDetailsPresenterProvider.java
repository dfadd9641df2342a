package rateorder;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Passes the shared ConsumerHandle to the factory; the result goes through g_2.e before it is
 * returned.
 */
public abstract class OrderDetailsPresenterProvider
    implements dagger.internal.Factory {
  public static Coordinator providerOrderDetailsPresenter(
      WalletCoordinatorFactory instance, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderDetailsCoordinator(consumerHandle));
  }
}
