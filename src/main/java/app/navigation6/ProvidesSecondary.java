package app.navigation6;

import app.navigation6.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class ProvidesSecondary
    implements Factory {

  /**
   * Same as the primary provider but builds the filter coordinator; it shares the ConsumerHandle
   * passed in by the component.
   */
  public static Coordinator provide(CoordinatorModule module,
      ConsumerHandle consumerHandle) {
    return Preconditions.checkNotNullFromProvides(module.provideTransactionTypesFilterCoordinator(consumerHandle));
  }
}
