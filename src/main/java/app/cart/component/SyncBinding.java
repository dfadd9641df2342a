/*
 * Supplies a FeatureCoordinator by passing the Cicerone to WalletModule.provideSyncCoordinator and
 * throwing NullPointerException if that returns null.
 */
package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SyncBinding implements dagger.internal.Factory {

  public static FeatureCoordinator provide(WalletModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSyncCoordinator(handle));
  }
}
