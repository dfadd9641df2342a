/*
 * Assembles the order screen graph around one OrderDependencies value. newBuilder returns a
 * factory, create wraps the dependencies in a component, and that component builds OrderPresenter
 * instances and binds settings into OrderWidget fields. Every dependency getter is read at the
 * moment of use, not stored.
 */
package com.ixbevex.chat.ui.order;

import dagger.internal.Preconditions;

import com.ixbevex.chat.presentation.order.OrderPresenter;

import app.navigation6.OrderDependencies;
import orderview.OrderSettingsBinder;

public abstract class OrderComponent {
  public static OrderSubcomponent.Builder newBuilder() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements OrderSubcomponent.Builder {
    @Override
    public OrderSubcomponent create(OrderDependencies dependencies) {
      // Rejects a null OrderDependencies up front with a NullPointerException, so the component
      // never holds a null source.
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  private static final class ComponentImpl extends OrderSubcomponent {
    private final ComponentImpl self = this;

    private final OrderDependencies dependencies;

    private ComponentImpl(OrderDependencies dependencies) {
      this.dependencies = dependencies;
    }

    private OrderWidget injectOrderWidget(OrderWidget instance) {
      OrderSettingsBinder.bindOrderSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
      return instance;
    }

    @Override
    public OrderPresenter createPresenter() {
      // Six getters are read per call, left to right, and each result is null-checked. The first
      // one to return null stops construction with a NullPointerException before any presenter
      // exists.
      return new OrderPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorCallback()), Preconditions.checkNotNullFromComponent(dependencies.getOfflineSyncSession()), Preconditions.checkNotNullFromComponent(dependencies.getPresenterContext()));
    }

    @Override
    public void inject(OrderWidget widget) {
      injectOrderWidget(widget);
    }
  }
}
