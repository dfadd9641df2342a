package rateorder;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Makes the order history coordinator; the factory result is passed through g_2.e before return.
 */
public abstract class OrderHistoryPresenterProvider
    implements RA.d_2 {
  public static Coordinator providerOrderHistoryPresenter(
      WalletCoordinatorFactory instance, ConsumerHandle consumerHandle) {
    return RA.g_2.e(instance.provideOrderHistoryCoordinator(consumerHandle));
  }
}
