package app.coordinator;

import app.coordination.Coordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static helper that unwraps the module's digital product purchase coordinator; a null result
 * throws.
 */
public abstract class ServiceProviderJ implements Factory {
  public static Coordinator provide(CoordinatorProvider instance, ConsumerHandle consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getDigitalProductPurchaseCoordinator(consumer));
  }
}
