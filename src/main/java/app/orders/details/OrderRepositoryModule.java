package app.orders.details;

import app.messaging.ConsumerHandle;

import coordinator.Coordinator;

public abstract class OrderRepositoryModule
implements inject.Provider {
   public static Coordinator provideOrderRepository(FeatureCoordinatorProviders featureCoordinatorProviders, ConsumerHandle consumerHandle) {
      // Throws if the module returns null; delegates to the subscription coordinator method.
      return (Coordinator)inject.Preconditions.checkNotNullFromProvides(featureCoordinatorProviders.providePayNowSubscriptionCoordinator(consumerHandle));
   }
}
