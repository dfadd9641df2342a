/*
 * Contract for the order graph: createPresenter supplies an OrderPresenter and inject fills an
 * OrderWidget. Instances are obtained through Builder.create from OrderDependencies.
 */
package com.ixbevex.chat.ui.order;

import com.ixbevex.chat.presentation.order.OrderPresenter;

import app.navigation6.OrderDependencies;

import com.ixbevex.coreui.di.ScopedComponent;

public abstract class OrderSubcomponent extends ScopedComponent {
  public abstract OrderPresenter createPresenter();

  public abstract void inject(OrderWidget widget);

  public interface Builder {
    OrderSubcomponent create(OrderDependencies dependencies);
  }
}
