package orderprogress;

import coordinator.Coordinator;

import app.messaging.ConsumerHandle;

import orderprogress.Factory;
import dagger.internal.Preconditions;

/**
 * Static hook; a null widget coordinator returned by the factory fails here.
 */
public abstract class PayNowWidgetCoordinatorBinding implements Factory {
   public static Coordinator providePayNowWidgetCoordinator(PayNowCoordinatorFactory instance, ConsumerHandle api) {
      return (Coordinator)Preconditions.checkNotNullFromProvides(instance.providePayNowWidgetCoordinator(api));
   }
}
