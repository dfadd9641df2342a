package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the chat media settings coordinator with the shared consumer handle.
 */
public abstract class ChatMediaSettingsCoordinatorFactory implements RA.d_2 {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return RA.g_2.e(module.chatMediaSettingsCoordinator(consumerHandle));
  }
}
