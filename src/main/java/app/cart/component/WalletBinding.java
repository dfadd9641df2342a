package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Holds only a static method. The other WalletModule bindings differ only in which factory method
 * they call.
 */
public abstract class WalletBinding implements dagger.internal.Factory {

  /**
   * FeatureCoordinator for the wallet flow, built from the given Cicerone.
   */
  public static FeatureCoordinator provide(WalletModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWalletCoordinator(handle));
  }
}
