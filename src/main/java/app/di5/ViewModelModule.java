package app.di5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Static helper producing the view model FeatureCoordinator from ComponentModule and a
 * Cicerone.
 */
public abstract class ViewModelModule implements Provider<FeatureCoordinator> {
  public ViewModelModule() {
  }

  public static FeatureCoordinator provideViewModel(ComponentModule instance, Cicerone handle) {
    // Throws if the module returns null, so callers always receive a non-null injector.
    return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(instance.provideViewModelInjector(handle));
  }
}
