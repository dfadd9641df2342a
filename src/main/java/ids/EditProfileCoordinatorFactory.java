package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the edit profile coordinator with the shared consumer handle.
 */
public abstract class EditProfileCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.editProfileCoordinator(consumerHandle));
  }
}
