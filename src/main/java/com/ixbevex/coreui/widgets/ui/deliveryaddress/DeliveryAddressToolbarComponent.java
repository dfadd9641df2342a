/*
 * Builds the delivery-address toolbar's presenter from a parent dependency holder and a router. A
 * caller gets a factory from factory() and passes both objects to create. It then calls
 * createPresenter on the returned subcomponent, which reads the delivery locations interactor and
 * checkout router from the holder at that moment.
 */
package com.ixbevex.coreui.widgets.ui.deliveryaddress;

import com.ixbevex.coreui.widgets.presentation.deliveryaddress.DeliveryAddressToolbarWidgetPresenter;

import app.di7.DependencyHolder;

import dagger.internal.Preconditions;

import navigation.AppRouter;

public abstract class DeliveryAddressToolbarComponent {
  public static DeliveryAddressToolbarSubcomponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements DeliveryAddressToolbarSubcomponent.Factory {
    @Override
    public DeliveryAddressToolbarSubcomponent create(AppRouter router,
                                                     final DependencyHolder parentComponent) {
      // These null checks make a missing argument fail at creation rather than later inside
      // createPresenter.
      Preconditions.checkNotNull(router);
      Preconditions.checkNotNull(parentComponent);
      // The constructor takes the holder first and the router second, the reverse of the order in
      // create.
      return new ComponentImpl(parentComponent, router);
    }
  }

  private static final class ComponentImpl extends DeliveryAddressToolbarSubcomponent {
    private final ComponentImpl component = this;

    private final DependencyHolder parentComponent;

    private final AppRouter router;

    private ComponentImpl(final DependencyHolder parentComponent, AppRouter router) {
      this.parentComponent = parentComponent;
      this.router = router;
    }

    /**
     * Nothing is injected here, so the widget is left as it is.
     */
    @Override
    public void injectWidget(DeliveryAddressToolbarWidget widget) {
    }

    @Override
    public DeliveryAddressToolbarWidgetPresenter createPresenter() {
      // Each call builds a new presenter, and checkNotNullFromComponent throws if the holder
      // returns null for either dependency.
      return new DeliveryAddressToolbarWidgetPresenter(Preconditions.checkNotNullFromComponent(parentComponent.getDeliveryLocationsInteractor()), this.router, Preconditions.checkNotNullFromComponent(parentComponent.getCheckoutRouter()));
    }
  }
}
