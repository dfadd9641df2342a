/*
 * Supplies a FeatureCoordinator by passing the Cicerone to
 * WalletModule.provideProfileSettingsCoordinator and throwing NullPointerException if that returns
 * null.
 */
package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ProfileSettingsBinding implements dagger.internal.Factory {

  public static FeatureCoordinator provide(WalletModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileSettingsCoordinator(handle));
  }
}
