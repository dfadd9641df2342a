package app.coordinator;

import app.coordination.Coordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static helper that unwraps the module's compound orders coordinator; a null result from the
 * module throws.
 */
public abstract class ServiceProviderG implements Factory {
  public static Coordinator provide(CoordinatorProvider instance, ConsumerHandle consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getCompoundOrdersCoordinator(consumer));
  }
}
