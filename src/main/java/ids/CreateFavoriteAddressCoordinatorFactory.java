/*
 * Asks the module for the create favorite address coordinator, passing the given Cicerone, and
 * throws NullPointerException on a null result.
 */
package ids;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class CreateFavoriteAddressCoordinatorFactory implements dagger.internal.Factory {
  public static FeatureCoordinator provide(CoordinatorProvider module, Cicerone consumerHandle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createFavoriteAddressCoordinator(consumerHandle));
  }
}
