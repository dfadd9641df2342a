/*
 * Gets the choose city coordinator from the module, built with the given Cicerone, and throws
 * NullPointerException if the module returns null.
 */
package ids;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ChooseCityCoordinatorFactory implements dagger.internal.Factory {
  public static FeatureCoordinator provide(CoordinatorProvider module, Cicerone consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.chooseCityCoordinator(consumerHandle));
  }
}
