/*
 * Static helper that passes the Cicerone to WalletCoordinatorModule's provideGuestModeCoordinator
 * and throws a NullPointerException if the module returns null.
 */
package subscriptions.flow;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SubscriptionsUseCaseAdapter implements dagger.internal.Factory {
  public static FeatureCoordinator create(WalletCoordinatorModule module,
      Cicerone parent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGuestModeCoordinator(parent));
  }
}
