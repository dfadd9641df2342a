package app.navigation6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ProvidesSecondary
    implements Factory {

  /**
   * Same as the primary provider but builds the filter coordinator; it shares the Cicerone
   * passed in by the component.
   */
  public static FeatureCoordinator provide(CoordinatorModule module,
      Cicerone consumerHandle) {
    return Preconditions.checkNotNullFromProvides(module.provideTransactionTypesFilterCoordinator(consumerHandle));
  }
}
