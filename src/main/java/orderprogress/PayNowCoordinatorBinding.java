package orderprogress;

import coordinator.Coordinator;

import app.messaging.ConsumerHandle;

import orderprogress.Factory;
import dagger.internal.Preconditions;

/**
 * Static hook that turns a null PayNowCoordinator from the factory into an error.
 */
public abstract class PayNowCoordinatorBinding implements Factory {
   public static Coordinator providePayNowCoordinator(PayNowCoordinatorFactory instance, ConsumerHandle api) {
      return (Coordinator)Preconditions.checkNotNullFromProvides(instance.providePayNowCoordinator(api));
   }
}
