/*
 * A Factory turns OrderMapWidgetDependencies into a subcomponent, which then supplies
 * OrderMapWidgetPresenter instances.
 */
package com.ixbevex.orders.ui.widget;

import ordermap.OrderMapWidgetDependencies;

import com.ixbevex.orders.presentation.widget.OrderMapWidgetPresenter;

public abstract class OrderMapWidgetSubcomponent {
  public abstract OrderMapWidgetPresenter getPresenter();

  public interface Factory {
    OrderMapWidgetSubcomponent create(final OrderMapWidgetDependencies component);
  }
}
