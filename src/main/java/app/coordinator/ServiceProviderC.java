package app.coordinator;

import app.coordination.Coordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static helper that unwraps the module's change email coordinator; a null result from the module
 * throws.
 */
public abstract class ServiceProviderC implements Factory {
  public static Coordinator provide(CoordinatorProvider instance, ConsumerHandle consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getChangeEmailCoordinator(consumer));
  }
}
