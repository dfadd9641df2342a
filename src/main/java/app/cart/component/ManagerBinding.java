package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Holds only a static method; the class is abstract and never instantiated here.
 */
public abstract class ManagerBinding implements dagger.internal.Factory {

  /**
   * FeatureCoordinator for the manager flow, built from the given Cicerone.
   */
  public static FeatureCoordinator provide(ManagerModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideManagerCoordinator(handle));
  }
}
