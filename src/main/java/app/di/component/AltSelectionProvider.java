package app.di.component;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Gets the edit-phone coordinator for a repository from the helper.
 */
public abstract class AltSelectionProvider implements RA.d_2 {
  public static Coordinator provideAltSelection(CiceroneCoordinators instance,
                                                ConsumerHandle repository) {
    // The result passes through RA.g_2.e before it is cast to Coordinator.
    return (Coordinator) RA.g_2.e(instance.getEditPhoneCoordinator(repository));
  }
}
