package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import inject.BindingFactory;
import inject.NullChecks;

/**
 * Binding helper that turns DeliveryAddressModule into an address resolver injector for a given
 * ConsumerHandle.
 */
public abstract class DeliveryAddressProvider implements BindingFactory {
  public static FeatureCoordinator resolveAddress(final DeliveryAddressModule module,
      final ConsumerHandle consumerHandle) {
    // Fails if the module returns null, so callers never receive a null injector.
    return NullChecks.checkNotNullFromProvides(module.addressResolverInjector(consumerHandle));
  }
}
