package app.courier.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Resolves the custom products coordinator, passing the module result through Preconditions.e before the
 * cast.
 */
public abstract class CastingResolver implements Factory {
  public static Coordinator resolve(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return (Coordinator) Preconditions.checkNotNullFromProvides(module.provideSoldeToCoordinator(consumerHandle));
  }
}
