package app.di.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Gets the edit-phone coordinator for a repository from the helper.
 */
public abstract class AltSelectionProvider implements dagger.internal.Factory {
  public static FeatureCoordinator provideAltSelection(CiceroneCoordinators instance,
                                                Cicerone repository) {
    // The result passes through dagger.internal.Preconditions.e before it is cast to FeatureCoordinator.
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getEditPhoneCoordinator(repository));
  }
}
