package app.navigation6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ProvidesPrimary
    implements Factory {

  /**
   * Delegates to the module and rejects a null result, so callers never receive a null
   * FeatureCoordinator.
   */
  public static FeatureCoordinator provide(CoordinatorModule module,
      Cicerone consumerHandle) {
    return Preconditions.checkNotNullFromProvides(module.provideTransactionInfoCoordinator(consumerHandle));
  }
}
