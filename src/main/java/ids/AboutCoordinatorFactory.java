package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the about coordinator from the module, using the shared consumer handle.
 */
public abstract class AboutCoordinatorFactory implements RA.d_2 {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return RA.g_2.e(module.aboutCoordinator(consumerHandle));
  }
}
