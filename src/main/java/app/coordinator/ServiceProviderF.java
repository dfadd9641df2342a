package app.coordinator;

import app.coordination.Coordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static helper that unwraps the module's choose city coordinator for this consumer; a null result
 * throws.
 */
public abstract class ServiceProviderF implements Factory {
  public static Coordinator provide(CoordinatorProvider instance, ConsumerHandle consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getChooseCityCoordinator(consumer));
  }
}
