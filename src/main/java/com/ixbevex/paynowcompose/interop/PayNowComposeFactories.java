/*
 * Wires the compose pay-now widget from PayNowComposeDependencies. create null-checks the
 * dependencies. inject then builds a PayNowViewModel through buildPresenter, which needs a
 * BelsaRenLoader from buildViewModel, which in turn needs a PayNowStateLoader and an
 * OrderOverviewUseCase. PayNowWidgetBinder binds the view model and the members injector onto the
 * widget. Every call rebuilds this whole chain, so two widgets never share these objects.
 */
package com.ixbevex.paynowcompose.interop;

import app.di.factory3.OrderOverviewUseCase;

import app.order.provider.BelsaRenLoader;

import app.paynow.PayNowStateLoader;

import paynowui.PayNowComposeDependencies;
import payNow.PayNowViewModel;
import paynowui.PayNowWidgetBinder;

import dagger.internal.Preconditions;

public abstract class PayNowComposeFactories {
  public static PayNowComposeSubcomponent.Factory factory() {
    return new PayNowComposeFactoryImpl();
  }

  private static final class PayNowComposeFactoryImpl implements PayNowComposeSubcomponent.Factory {
    @Override
    public PayNowComposeSubcomponent create(final PayNowComposeDependencies component) {
      Preconditions.checkNotNull(component);
      return new PayNowComposeSubcomponentImpl(component);
    }
  }

  private static final class PayNowComposeSubcomponentImpl extends PayNowComposeSubcomponent {
    private final PayNowComposeDependencies component;

    private final PayNowComposeSubcomponentImpl selfReference = this;

    private PayNowComposeSubcomponentImpl(final PayNowComposeDependencies component) {
      this.component = component;
    }

    /**
     * The service provider is read here and again inside buildDataSource and buildGateway, so
     * building one loader pulls it from the dependencies three times.
     */
    private BelsaRenLoader buildViewModel() {
      return new BelsaRenLoader(Preconditions.checkNotNullFromComponent(component.getServiceProvider()), buildDataSource(), buildGateway(), Preconditions.checkNotNullFromComponent(component.getOrderListMapper()));
    }

    private PayNowWidget injectWidget(final PayNowWidget widget) {
      PayNowWidgetBinder.bindViewModel(widget, buildPresenter());
      PayNowWidgetBinder.bindMembersInjector(widget, Preconditions.checkNotNullFromComponent(component.getMembersInjector()));
      return widget;
    }

    /**
     * Takes the date formatter, string resolver and service provider in that order.
     * PayNowStateLoader below takes the first two in swapped order.
     */
    private OrderOverviewUseCase buildGateway() {
      return new OrderOverviewUseCase(Preconditions.checkNotNullFromComponent(component.getDateFormatter()), Preconditions.checkNotNullFromComponent(component.getStringResolver()), Preconditions.checkNotNullFromComponent(component.getServiceProvider()));
    }

    private PayNowStateLoader buildDataSource() {
      return new PayNowStateLoader(Preconditions.checkNotNullFromComponent(component.getStringResolver()), Preconditions.checkNotNullFromComponent(component.getDateFormatter()), Preconditions.checkNotNullFromComponent(component.getPaymentIconProvider()), Preconditions.checkNotNullFromComponent(component.getServiceProvider()));
    }

    @Override
    public void inject(final PayNowWidget widget) {
      injectWidget(widget);
    }

    public PayNowViewModel buildPresenter() {
      // A fresh WidgetStateHolder is made on each call, so each view model starts at the Empty
      // state and owns its own flow.
      return new PayNowViewModel(Preconditions.checkNotNullFromComponent(component.getRateOrderView()), Preconditions.checkNotNullFromComponent(component.getScreenBinding()), buildViewModel(), new WidgetStateHolder());
    }
  }
}
