package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the more list coordinator with the shared consumer handle.
 */
public abstract class MoreListCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.moreListCoordinator(consumerHandle));
  }
}
