package app.graph;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

import app.inject.Factory;
import dagger.internal.Preconditions;

/**
 * Static helper that wraps a module call and rejects a null coordinator from the provides method.
 */
public abstract class TypeBinding implements Factory {

  public static Coordinator resolveBinding(
      NavigationCoordinators module,
      ConsumerHandle registry
  ) {
    // Throws if profileEditorCoordinator returns null rather than handing null to callers.
    return Preconditions.checkNotNullFromProvides(
        module.profileEditorCoordinator(registry)
    );
  }
}
