package rateorder;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Gets the order status coordinator from the factory and hands it to g_2.e before returning it.
 */
public abstract class OrderStatusPresenterProvider implements RA.d_2 {
  public static Coordinator providerOrderStatusPresenter(
      WalletCoordinatorFactory instance, ConsumerHandle consumerHandle) {
    return RA.g_2.e(instance.provideOrderStatusCoordinator(consumerHandle));
  }
}
