package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Holds only a static method. The other CartModule bindings differ only in which factory method
 * they call.
 */
public abstract class CartBinding implements dagger.internal.Factory {

  /**
   * FeatureCoordinator for the cart flow, built from the given Cicerone.
   */
  public static FeatureCoordinator provide(CartModule module, Cicerone handle) {
    return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartCoordinator(handle));
  }
}
