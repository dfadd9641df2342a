package app.di5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Static helper producing the use case FeatureCoordinator from ComponentModule and a Cicerone.
 */
public abstract class UseCaseModule implements Provider<FeatureCoordinator> {
  public UseCaseModule() {
  }

  public static FeatureCoordinator provideUseCase(ComponentModule instance, Cicerone handle) {
    // Null results from the module are rejected at this point.
    return (FeatureCoordinator)Preconditions.checkNotNullFromProvides(instance.provideUseCaseInjector(handle));
  }
}
