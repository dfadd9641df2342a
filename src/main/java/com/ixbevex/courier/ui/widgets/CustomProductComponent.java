/*
 * Builds the custom product widget's presenter for one product id and takes its other dependencies
 * from a checkout component. factory() hands out a factory whose create checks both arguments and
 * stores them. On every call, createPresenter then reads the address stream, analytics, routers,
 * helpers, cost calculator, delivery interactor and basket provider from the checkout component.
 */
package com.ixbevex.courier.ui.widgets;

import app.analytics2.AnalyticsEvent;
import com.ixbevex.courier.presentation.widgets.CustomProductWidgetPresenter;

import dagger.internal.Preconditions;

import di2.CheckoutComponent;

public abstract class CustomProductComponent {
  public static CustomProductSubcomponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements CustomProductSubcomponent.Factory {
    @Override
    public CustomProductSubcomponent create(String productId, final CheckoutComponent checkoutComponent) {
      Preconditions.checkNotNull(productId);
      Preconditions.checkNotNull(checkoutComponent);
      // The arguments are stored in swapped order, with the checkout component first and the
      // product id second.
      return new ComponentImpl(checkoutComponent, productId);
    }
  }

  private static final class ComponentImpl extends CustomProductSubcomponent {
    private final ComponentImpl component = this;

    private final CheckoutComponent parentComponent;

    private final String productId;

    private ComponentImpl(final CheckoutComponent parentComponent, String productId) {
      this.parentComponent = parentComponent;
      this.productId = productId;
    }

    /**
     * No fields are injected, so the widget stays unchanged.
     */
    @Override
    public void injectWidget(CustomProductWidget widget) {
    }

    @Override
    public CustomProductWidgetPresenter createPresenter() {
      // A fresh AnalyticsEvent is made here for each presenter instead of coming from the checkout
      // component, and checkNotNullFromComponent throws if any getter returns null.
      return new CustomProductWidgetPresenter(Preconditions.checkNotNullFromComponent(parentComponent.getAddressStream()), this.productId, Preconditions.checkNotNullFromComponent(parentComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(parentComponent.getTimeRouter()), Preconditions.checkNotNullFromComponent(parentComponent.getDeliveryHelper()), Preconditions.checkNotNullFromComponent(parentComponent.getCostCalculator()), Preconditions.checkNotNullFromComponent(parentComponent.getPaymentHelper()), Preconditions.checkNotNullFromComponent(parentComponent.getDeliveryInteractor()), Preconditions.checkNotNullFromComponent(parentComponent.getBasketProvider()), new AnalyticsEvent(), Preconditions.checkNotNullFromComponent(parentComponent.getCheckoutRouter()));
    }
  }
}
