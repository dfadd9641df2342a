/*
 * Supplies a FeatureCoordinator by passing the Cicerone to
 * ManagerModule.providePresenterCoordinator and throwing NullPointerException if that returns
 * null.
 */
package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class PresenterBinding implements dagger.internal.Factory {

  public static FeatureCoordinator provide(ManagerModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenterCoordinator(handle));
  }
}
