package app.di.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Gets the edit-phone coordinator for a repository from the helper.
 */
public abstract class AltSelectionProvider implements dagger.internal.Factory {
  public static Coordinator provideAltSelection(CiceroneCoordinators instance,
                                                ConsumerHandle repository) {
    // The result passes through dagger.internal.Preconditions.e before it is cast to Coordinator.
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getEditPhoneCoordinator(repository));
  }
}
