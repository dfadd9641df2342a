package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the choose city coordinator with the shared consumer handle.
 */
public abstract class ChooseCityCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.chooseCityCoordinator(consumerHandle));
  }
}
