/*
 * Gets the pay-now coordinator for a given Cicerone from FeatureCoordinatorProviders and throws
 * NullPointerException if that method returns null; getPayNowCoordinator calls it.
 */
package app.orders.details;

import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class OrderGatewayModule
implements dagger.internal.Factory {
   public static FeatureCoordinator provideOrderGateway(FeatureCoordinatorProviders featureCoordinatorProviders, Cicerone consumerHandle) {
      return (FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromProvides(featureCoordinatorProviders.providePayNowCoordinator(consumerHandle));
   }
}
