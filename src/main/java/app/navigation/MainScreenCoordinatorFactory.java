package app.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Factory that exposes the main screen coordinator from FeatureCoordinators as a Coordinator.
 */
public abstract class MainScreenCoordinatorFactory implements RA.d_2 {
   public static Coordinator provide(FeatureCoordinators featureCoordinators, ConsumerHandle consumerHandle) {
      // The value from RA.g_2.e is cast to Coordinator, so it must be one at runtime.
      return (Coordinator) RA.g_2.e(featureCoordinators.mainScreenCoordinator(consumerHandle));
   }
}
