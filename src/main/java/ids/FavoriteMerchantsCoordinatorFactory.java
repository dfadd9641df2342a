package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the favorite merchants coordinator with the shared consumer handle.
 */
public abstract class FavoriteMerchantsCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.favoriteMerchantsCoordinator(consumerHandle));
  }
}
