package rateorder;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Gets the order status coordinator from the factory and hands it to g_2.e before returning it.
 */
public abstract class OrderStatusPresenterProvider implements dagger.internal.Factory {
  public static Coordinator providerOrderStatusPresenter(
      WalletCoordinatorFactory instance, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderStatusCoordinator(consumerHandle));
  }
}
