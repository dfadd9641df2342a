/*
 * Declares the custom product widget's component: its factory takes a product id and a checkout
 * component, and the component injects the widget and creates its presenter.
 */
package com.ixbevex.courier.ui.widgets;

import com.ixbevex.courier.presentation.widgets.CustomProductWidgetPresenter;

import app.device.BaseComponent;

import di2.CheckoutComponent;

public abstract class CustomProductSubcomponent extends BaseComponent {
  public abstract void injectWidget(CustomProductWidget widget);

  public abstract CustomProductWidgetPresenter createPresenter();

  public interface Factory {
    CustomProductSubcomponent create(String productId, CheckoutComponent checkoutComponent);
  }
}
