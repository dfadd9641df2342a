package app.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Factory that exposes the force update coordinator from FeatureCoordinators as a Coordinator.
 */
public abstract class ForceUpdateCoordinatorFactory implements dagger.internal.Factory {
   public static Coordinator provide(FeatureCoordinators featureCoordinators, ConsumerHandle consumerHandle) {
      // The value from dagger.internal.Preconditions.e is cast to Coordinator, so it must be one at runtime.
      return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(featureCoordinators.forceUpdateCoordinator(consumerHandle));
   }
}
