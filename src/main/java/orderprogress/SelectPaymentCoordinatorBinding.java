package orderprogress;

import coordinator.Coordinator;

import app.messaging.ConsumerHandle;

import orderprogress.Factory;
import dagger.internal.Preconditions;

/**
 * Static hook; a null select-payment coordinator from the factory fails here instead of later.
 */
public abstract class SelectPaymentCoordinatorBinding implements Factory {
   public static Coordinator provideSelectPaymentCoordinator(PayNowCoordinatorFactory instance, ConsumerHandle api) {
      return (Coordinator)Preconditions.checkNotNullFromProvides(instance.provideSelectPaymentCoordinator(api));
   }
}
