/*
 * Static helper that returns the module's getFaqCoordinator for the given Cicerone, and rejects
 * null with NullPointerException.
 */
package app.coordinator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProviderK implements Factory {
  public static FeatureCoordinator provide(CoordinatorProvider instance, Cicerone consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getFaqCoordinator(consumer));
  }
}
