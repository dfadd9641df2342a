package acceptorder.ui;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Coordinator from provideAcceptOrderCoordinator; the result goes through
 * Preconditions.e before it is returned.
 */
public abstract class PresenterProvidersA implements Factory{
  public static Coordinator provide(CoordinatorFactory module, ConsumerHandle userRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAcceptOrderCoordinator(userRepository));
  }
}
