package app.di.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Gets the choose-country coordinator for a repository from the helper.
 */
public abstract class SelectionProvider implements RA.d_2 {
  public static Coordinator provideSelection(CiceroneCoordinators instance,
                                             ConsumerHandle repository) {
    // The result passes through RA.g_2.e before the cast.
    return (Coordinator) RA.g_2.e(instance.getChooseCountryCoordinator(repository));
  }
}
