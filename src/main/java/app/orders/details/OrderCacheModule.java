package app.orders.details;

import app.messaging.ConsumerHandle;

import coordinator.Coordinator;

public abstract class OrderCacheModule
implements inject.Provider {
   public static Coordinator provideOrderCache(FeatureCoordinatorProviders featureCoordinatorProviders, ConsumerHandle consumerHandle) {
      // Throws if the module returns null; delegates to the widget coordinator method.
      return (Coordinator)inject.Preconditions.checkNotNullFromProvides(featureCoordinatorProviders.providePayNowWidgetCoordinator(consumerHandle));
   }
}
