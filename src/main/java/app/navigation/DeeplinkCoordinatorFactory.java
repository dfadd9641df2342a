package app.navigation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Factory that exposes the deeplink coordinator from FeatureCoordinators as a FeatureCoordinator.
 */
public abstract class DeeplinkCoordinatorFactory implements dagger.internal.Factory {
   public static FeatureCoordinator provide(FeatureCoordinators featureCoordinators, Cicerone consumerHandle) {
      // The value from dagger.internal.Preconditions.e is cast to FeatureCoordinator, so it must be one at runtime.
      return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(featureCoordinators.deeplinkCoordinator(consumerHandle));
   }
}
