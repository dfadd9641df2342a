package app.navigation6;

import app.navigation6.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class ProvidesPrimary
    implements Factory {

  /**
   * Delegates to the module and rejects a null result, so callers never receive a null
   * Coordinator.
   */
  public static Coordinator provide(CoordinatorModule module,
      ConsumerHandle consumerHandle) {
    return Preconditions.checkNotNullFromProvides(module.provideTransactionInfoCoordinator(consumerHandle));
  }
}
