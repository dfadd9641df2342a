/*
 * Obtains the module's getChangeEmailCoordinator for the given Cicerone. Dagger's
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package app.coordinator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProviderC implements Factory {
  public static FeatureCoordinator provide(CoordinatorProvider instance, Cicerone consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getChangeEmailCoordinator(consumer));
  }
}
