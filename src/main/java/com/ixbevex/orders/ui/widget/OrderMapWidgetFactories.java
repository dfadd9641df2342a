/*
 * Builds OrderMapWidgetPresenter instances from an OrderMapWidgetDependencies object. factory()
 * hands out a Factory, create wraps the dependencies in a subcomponent, and each getPresenter call
 * reads six dependencies from that object. Nothing is cached, so every getPresenter call makes a
 * new presenter.
 */
package com.ixbevex.orders.ui.widget;

import dagger.internal.Preconditions;

import ordermap.OrderMapWidgetDependencies;

import com.ixbevex.orders.presentation.widget.OrderMapWidgetPresenter;

public abstract class OrderMapWidgetFactories {
  public static OrderMapWidgetSubcomponent.Factory factory() {
    return new OrderMapFactoryImpl();
  }

  private static final class OrderMapFactoryImpl implements OrderMapWidgetSubcomponent.Factory {
    @Override
    public OrderMapWidgetSubcomponent create(final OrderMapWidgetDependencies component) {
      // A null dependencies object fails here with NullPointerException rather than later, inside
      // getPresenter.
      Preconditions.checkNotNull(component);
      return new OrderMapSubcomponentImpl(component);
    }
  }

  private static final class OrderMapSubcomponentImpl extends OrderMapWidgetSubcomponent {
    private final OrderMapWidgetDependencies component;

    private final OrderMapSubcomponentImpl selfReference = this;

    private OrderMapSubcomponentImpl(final OrderMapWidgetDependencies component) {
      this.component = component;
    }

    @Override
    public OrderMapWidgetPresenter getPresenter() {
      // Each accessor result passes through checkNotNullFromComponent, which throws
      // NullPointerException if the dependencies object returns null, so the presenter never
      // receives a null argument.
      return new OrderMapWidgetPresenter(Preconditions.checkNotNullFromComponent(component.getSessionInteractor()), Preconditions.checkNotNullFromComponent(component.getAreaService()), Preconditions.checkNotNullFromComponent(component.getDriverLocationService()), Preconditions.checkNotNullFromComponent(component.getDateFormatter()), Preconditions.checkNotNullFromComponent(component.getErrorHandler()), Preconditions.checkNotNullFromComponent(component.getProviderSet()));
    }
  }
}
