package app.resources4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the checkout {@link FeatureCoordinator} from {@link CourierCoordinators}.
 */
public abstract class LoadUseCaseFactory implements Factory {

  /**
   * Static method to provide the checkout {@link FeatureCoordinator}.
   *
   * @param coordinator The CourierCoordinators instance.
   * @param consumer The Cicerone instance.
   * @return An instance of {@link FeatureCoordinator}.
   */
  public static FeatureCoordinator provideUseCase(CourierCoordinators coordinator, Cicerone consumer) {
    // A null from the provider method fails here at provision time, not later at the point of use.
    return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinator.provideCheckoutCoordinator(consumer));
  }
}
