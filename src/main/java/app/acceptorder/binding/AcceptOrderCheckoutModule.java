/*
 * Builds the checkout screen's object graph by hand. A factory checks its four inputs and creates
 * a component that holds them along with a parent dependency provider. The component then does one
 * of two things: it creates a presenter from the stored id, flag and saved location plus services
 * fetched from the provider, or it fills two fields of a fragment through ScreenBinder. Nothing is
 * cached, so every presenter request fetches the services again.
 */
package app.acceptorder.binding;

import app.availability.LocationSelection;

import com.ixbevex.acceptorder.presentation.acceptordercheckout.AcceptOrderCheckoutPresenter;

import dagger.internal.Preconditions;

public abstract class AcceptOrderCheckoutModule {
  public static AcceptOrderCheckoutComponent.Component.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements AcceptOrderCheckoutComponent.Component.Factory {
    @Override
    public AcceptOrderCheckoutComponent.Component create(String id, boolean flag,
        LocationSelection.SavedLocation savedLocation, AcceptOrderCheckoutComponent.Dependencies dependencies) {
      Preconditions.checkNotNull(id);
      // flag is a primitive boolean, so it is boxed here and this check can never fail; only the
      // other three inputs can throw.
      Preconditions.checkNotNull(flag);
      Preconditions.checkNotNull(savedLocation);
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies, id, flag, savedLocation);
    }
  }

  private static final class ComponentImpl extends AcceptOrderCheckoutComponent.Component {
    private final ComponentImpl self = this;

    private final AcceptOrderCheckoutComponent.Dependencies parentComponent;

    private final Boolean flag;

    private final LocationSelection.SavedLocation savedLocation;

    private final String id;

    private ComponentImpl(AcceptOrderCheckoutComponent.Dependencies parentComponent, String id,
        Boolean flag, LocationSelection.SavedLocation savedLocation) {
      this.parentComponent = parentComponent;
      this.flag = flag;
      this.savedLocation = savedLocation;
      this.id = id;
    }

    private AcceptOrderCheckoutFragment injectAcceptOrderCheckoutFragment(
        AcceptOrderCheckoutFragment instance) {
      // Each provider result goes through checkNotNullFromComponent, which throws
      // NullPointerException if the parent returns null. The relay fills the router slot and the
      // date formatter fills the navigator slot.
      ScreenBinder.setRouter(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.keyboardStatusRelay()));
      ScreenBinder.setNavigator(instance, Preconditions.checkNotNullFromComponent(this.parentComponent.dateFormatter()));
      return instance;
    }

    @Override
    public AcceptOrderCheckoutPresenter createPresenter() {
      // Builds a new presenter on every call. The arguments follow the presenter constructor's
      // order, so adding a dependency means changing both places.
      return new AcceptOrderCheckoutPresenter(
          id,
          flag,
          savedLocation,
          Preconditions.checkNotNullFromComponent(this.parentComponent.paymentConfig()),
          Preconditions.checkNotNullFromComponent(this.parentComponent.checkoutRepository()),
          Preconditions.checkNotNullFromComponent(this.parentComponent.orderInteractor()),
          Preconditions.checkNotNullFromComponent(this.parentComponent.timeSlotProvider()),
          Preconditions.checkNotNullFromComponent(this.parentComponent.sessionInteractor()),
          Preconditions.checkNotNullFromComponent(this.parentComponent.errorHandler()),
          Preconditions.checkNotNullFromComponent(this.parentComponent.analytics()));
    }

    @Override
    public void inject(AcceptOrderCheckoutFragment fragment) {
      injectAcceptOrderCheckoutFragment(fragment);
    }
  }
}
