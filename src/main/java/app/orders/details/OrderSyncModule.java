package app.orders.details;

import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class OrderSyncModule
implements inject.Provider {
   public static FeatureCoordinator provideOrderSync(FeatureCoordinatorProviders featureCoordinatorProviders, Cicerone consumerHandle) {
      // Throws if the module returns null; delegates to the select-payment coordinator method.
      return (FeatureCoordinator)inject.Preconditions.checkNotNullFromProvides(featureCoordinatorProviders.provideSelectPayNowPaymentCoordinator(consumerHandle));
   }
}
