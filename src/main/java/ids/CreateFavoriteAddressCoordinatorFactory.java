package ids;

import coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Creates the create favorite address coordinator with the shared consumer handle.
 */
public abstract class CreateFavoriteAddressCoordinatorFactory implements RA.d_2 {
  public static Coordinator provide(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return RA.g_2.e(module.createFavoriteAddressCoordinator(consumerHandle));
  }
}
