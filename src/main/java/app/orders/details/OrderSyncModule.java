package app.orders.details;

import app.messaging.ConsumerHandle;

import coordinator.Coordinator;

public abstract class OrderSyncModule
implements inject.Provider {
   public static Coordinator provideOrderSync(FeatureCoordinatorProviders featureCoordinatorProviders, ConsumerHandle consumerHandle) {
      // Throws if the module returns null; delegates to the select-payment coordinator method.
      return (Coordinator)inject.Preconditions.checkNotNullFromProvides(featureCoordinatorProviders.provideSelectPayNowPaymentCoordinator(consumerHandle));
   }
}
