/*
 * Static helper that calls CoordinatorProvider.getChooseCityCoordinator with the Cicerone. A null
 * result becomes a NullPointerException.
 */
package app.coordinator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProviderF implements Factory {
  public static FeatureCoordinator provide(CoordinatorProvider instance, Cicerone consumer) {
    return Preconditions.checkNotNullFromProvides(instance.getChooseCityCoordinator(consumer));
  }
}
