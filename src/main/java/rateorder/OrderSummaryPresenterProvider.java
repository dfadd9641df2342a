package rateorder;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Order summary coordinator; the factory output goes through g_2.e, as in the other coordinator
 * providers.
 */
public abstract class OrderSummaryPresenterProvider
    implements dagger.internal.Factory {
  public static Coordinator providerOrderSummaryPresenter(
      WalletCoordinatorFactory instance, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderSummaryCoordinator(consumerHandle));
  }
}
