package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the payment methods coordinator with the shared consumer handle.
 */
public abstract class PaymentMethodsCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.paymentMethodsCoordinator(consumerHandle));
  }
}
