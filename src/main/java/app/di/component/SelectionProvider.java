/*
 * Turns a CiceroneCoordinators helper and a Cicerone into the choose-country coordinator.
 * EditorComponent.getCoordinator calls this for each request, so every call yields a new,
 * null-checked result.
 */
package app.di.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SelectionProvider implements dagger.internal.Factory {
  public static FeatureCoordinator provideSelection(CiceroneCoordinators instance,
                                             Cicerone repository) {
    // The result passes through dagger.internal.Preconditions.e before the cast.
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getChooseCountryCoordinator(repository));
  }
}
