package rateorder;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Order summary coordinator; the factory output goes through g_2.e, as in the other coordinator
 * providers.
 */
public abstract class OrderSummaryPresenterProvider
    implements RA.d_2 {
  public static Coordinator providerOrderSummaryPresenter(
      WalletCoordinatorFactory instance, ConsumerHandle consumerHandle) {
    return RA.g_2.e(instance.provideOrderSummaryCoordinator(consumerHandle));
  }
}
