/*
 * Declares the delivery-address toolbar's contract: a factory takes a router and a dependency
 * holder, and the component it returns injects the widget and supplies its presenter.
 */
package com.ixbevex.coreui.widgets.ui.deliveryaddress;

import com.ixbevex.coreui.widgets.presentation.deliveryaddress.DeliveryAddressToolbarWidgetPresenter;

import app.device.BaseComponent;

import app.di7.DependencyHolder;

import navigation.AppRouter;

public abstract class DeliveryAddressToolbarSubcomponent extends BaseComponent {
  public abstract void injectWidget(DeliveryAddressToolbarWidget widget);

  public abstract DeliveryAddressToolbarWidgetPresenter createPresenter();

  public interface Factory {
    DeliveryAddressToolbarSubcomponent create(AppRouter router,
                                              DependencyHolder parentComponent);
  }
}
