/*
 * Asks the module for the about coordinator, passing it the given Cicerone, and throws
 * NullPointerException if the module returns null.
 */
package ids;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class AboutCoordinatorFactory implements dagger.internal.Factory {
  public static FeatureCoordinator provide(CoordinatorProvider module, Cicerone consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.aboutCoordinator(consumerHandle));
  }
}
