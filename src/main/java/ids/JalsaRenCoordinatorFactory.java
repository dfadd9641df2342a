package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the chat videos settings coordinator with the shared consumer handle.
 */
public abstract class JalsaRenCoordinatorFactory implements RA.d_2 {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return RA.g_2.e(module.jalsaRenCoordinator(consumerHandle));
  }
}
