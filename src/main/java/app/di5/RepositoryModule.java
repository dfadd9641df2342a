/*
 * DaggerComponents calls provideRepository to get the repository injector built on the component's
 * shared Cicerone.
 */
package app.di5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Static helper turning a Cicerone into the repository FeatureCoordinator via ComponentModule.
 */
public abstract class RepositoryModule implements Provider<FeatureCoordinator> {
  public RepositoryModule() {
  }

  public static FeatureCoordinator provideRepository(ComponentModule instance, Cicerone handle) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // coordinator.
    return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(instance.provideRepositoryInjector(handle));
  }
}
