/*
 * Builds the address resolver screen component from a parent that must supply a delivery locations
 * interactor and an order injector. createFactory hands out a builder, and its create checks the
 * parent for null and wraps it. presenter() then pulls both dependencies from the parent on each
 * call and constructs a DeliveryAddressResolverPresenter from them.
 */
package app.cart.component;

import com.ixbevex.delivery.presentation.deliveryaddressresolver.DeliveryAddressResolverPresenter;
import dagger.internal.Preconditions;
import addressresolver.DeliveryAddressResolverFragment;

public abstract class AddressResolverComponentFactory {
  public static AddressResolverScreen.Component.Factory createFactory() {
      return new ComponentBuilder();
  }
  private static final class ComponentBuilder implements AddressResolverScreen.Component.Factory {
    @Override
    public AddressResolverScreen.Component create(final AddressResolverScreen.Parent p1) {
      Preconditions.checkNotNull(p1);
      return new ComponentImpl(p1);
    }
  }
  public AddressResolverComponentFactory() {  }
  private static final class ComponentImpl extends AddressResolverScreen.Component {
    private final AddressResolverScreen.Parent parent;
    private final ComponentImpl self = this;
    private ComponentImpl(final AddressResolverScreen.Parent p1) {
      this.parent = p1;
    }
    @Override
    public DeliveryAddressResolverPresenter presenter() {
      // Each call makes a fresh presenter. A null from either parent method throws
      // NullPointerException before the constructor runs.
      return new DeliveryAddressResolverPresenter(Preconditions.checkNotNullFromComponent(parent.deliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(parent.orderInjector()));
    }
    @Override
    public void inject(final DeliveryAddressResolverFragment p1) {
    }
  }
}
