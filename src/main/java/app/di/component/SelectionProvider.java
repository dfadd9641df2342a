package app.di.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Gets the choose-country coordinator for a repository from the helper.
 */
public abstract class SelectionProvider implements dagger.internal.Factory {
  public static Coordinator provideSelection(CiceroneCoordinators instance,
                                             ConsumerHandle repository) {
    // The result passes through dagger.internal.Preconditions.e before the cast.
    return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getChooseCountryCoordinator(repository));
  }
}
