package app.orders.details;

import app.messaging.ConsumerHandle;

import coordinator.Coordinator;

public abstract class OrderGatewayModule
implements inject.Provider {
   public static Coordinator provideOrderGateway(FeatureCoordinatorProviders featureCoordinatorProviders, ConsumerHandle consumerHandle) {
      // Throws if the module returns null rather than passing null on.
      return (Coordinator)inject.Preconditions.checkNotNullFromProvides(featureCoordinatorProviders.providePayNowCoordinator(consumerHandle));
   }
}
