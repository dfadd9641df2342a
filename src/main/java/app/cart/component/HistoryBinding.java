/*
 * Supplies a FeatureCoordinator by passing the Cicerone to CartModule.provideHistoryCoordinator
 * and throwing NullPointerException if that returns null.
 */
package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class HistoryBinding implements dagger.internal.Factory {

  public static FeatureCoordinator provide(CartModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHistoryCoordinator(handle));
  }
}
