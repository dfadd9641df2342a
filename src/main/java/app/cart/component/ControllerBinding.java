/*
 * Supplies a FeatureCoordinator by passing the Cicerone to
 * ManagerModule.provideControllerCoordinator and throwing NullPointerException if that returns
 * null.
 */
package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ControllerBinding implements dagger.internal.Factory {

  public static FeatureCoordinator provide(ManagerModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideControllerCoordinator(handle));
  }
}
