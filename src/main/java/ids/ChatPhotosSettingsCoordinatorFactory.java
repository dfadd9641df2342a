package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the chat photos settings coordinator with the shared consumer handle.
 */
public abstract class ChatPhotosSettingsCoordinatorFactory implements dagger.internal.Factory {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.chatPhotosSettingsCoordinator(consumerHandle));
  }
}
