package app.graph;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

import app.inject.Factory;
import dagger.internal.Preconditions;

/**
 * Static helper for the media capture coordinator, with the same null rule as TypeBinding.
 */
public abstract class TypeBindingAlt implements Factory {

  public static Coordinator resolveScopedBinding(
      NavigationCoordinators module,
      ConsumerHandle registry
  ) {
    // Throws if mediaCaptureCoordinator returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(
        module.mediaCaptureCoordinator(registry)
    );
  }
}
