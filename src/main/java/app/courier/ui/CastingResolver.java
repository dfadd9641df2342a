package app.courier.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Resolves the custom products coordinator, passing the module result through Preconditions.e before the
 * cast.
 */
public abstract class CastingResolver implements Factory {
  public static FeatureCoordinator resolve(CoordinatorProvider module, Cicerone consumerHandle) {
    return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.provideSoldeToCoordinator(consumerHandle));
  }
}
