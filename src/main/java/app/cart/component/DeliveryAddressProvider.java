package app.cart.component;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import app.binding2.BindingFactory;
import dagger.internal.Preconditions;

/**
 * Binding helper that turns DeliveryAddressModule into an address resolver injector for a given
 * ConsumerHandle.
 */
public abstract class DeliveryAddressProvider implements BindingFactory {
  public static FeatureCoordinator resolveAddress(final DeliveryAddressModule module,
      final ConsumerHandle consumerHandle) {
    // Fails if the module returns null, so callers never receive a null injector.
    return Preconditions.checkNotNullFromProvides(module.addressResolverInjector(consumerHandle));
  }
}
