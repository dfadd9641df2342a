package app.courier.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Same as CastingResolver but resolves the media capture coordinator.
 */
public abstract class SecondaryResolver implements Factory {
  public static Coordinator resolve(CoordinatorProvider module, ConsumerHandle consumerHandle) {
    return (Coordinator) Preconditions.checkNotNullFromProvides(module.provideMediaCaptureCoordinator(consumerHandle));
  }
}
