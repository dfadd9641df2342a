package orderprogress;

import coordinator.Coordinator;

import app.messaging.ConsumerHandle;

import orderprogress.Factory;
import dagger.internal.Preconditions;

/**
 * Static hook; a null subscription coordinator from the factory fails here.
 */
public abstract class PayNowSubscriptionCoordinatorBinding implements Factory {
   public static Coordinator providePayNowSubscriptionCoordinator(PayNowCoordinatorFactory instance, ConsumerHandle api) {
      return (Coordinator)Preconditions.checkNotNullFromProvides(instance.providePayNowSubscriptionCoordinator(api));
   }
}
