package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import app.binding2.BindingFactory;
import dagger.internal.Preconditions;

/**
 * Binding helper that turns DeliveryAddressModule into an address resolver injector for a given
 * Cicerone.
 */
public abstract class DeliveryAddressProvider implements BindingFactory {
  public static FeatureCoordinator resolveAddress(final DeliveryAddressModule module,
      final Cicerone consumerHandle) {
    // Fails if the module returns null, so callers never receive a null injector.
    return Preconditions.checkNotNullFromProvides(module.addressResolverInjector(consumerHandle));
  }
}
