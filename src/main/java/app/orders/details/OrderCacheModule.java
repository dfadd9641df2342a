/*
 * Gets the pay-now widget coordinator for a given Cicerone from FeatureCoordinatorProviders and
 * throws NullPointerException if that method returns null.
 */
package app.orders.details;

import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class OrderCacheModule
implements dagger.internal.Factory {
   public static FeatureCoordinator provideOrderCache(FeatureCoordinatorProviders featureCoordinatorProviders, Cicerone consumerHandle) {
      return (FeatureCoordinator)dagger.internal.Preconditions.checkNotNullFromProvides(featureCoordinatorProviders.providePayNowWidgetCoordinator(consumerHandle));
   }
}
