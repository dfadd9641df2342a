package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the change phone coordinator with the shared consumer handle.
 */
public abstract class ChangePhoneCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.changePhoneCoordinator(consumerHandle));
  }
}
