package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the create favorite address coordinator with the shared consumer handle.
 */
public abstract class CreateFavoriteAddressCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createFavoriteAddressCoordinator(consumerHandle));
  }
}
