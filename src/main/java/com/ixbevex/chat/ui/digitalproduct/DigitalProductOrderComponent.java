/*
 * Builds the object graph for the digital product order screen around a single OrderSource.
 * newBuilder hands out a factory, and its create call wraps the source in a component that makes
 * presenters and fills widget fields. Nothing is cached: every OrderSource getter is read again on
 * each createPresenter or inject call.
 */
package com.ixbevex.chat.ui.digitalproduct;

import dagger.internal.Preconditions;

import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderPresenter;

import app.selsatec.OrderSource;
import app.selsatec.OrderWidgetBinder;

public abstract class DigitalProductOrderComponent {
  public static DigitalProductOrderSubcomponent.Builder newBuilder() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements DigitalProductOrderSubcomponent.Builder {
    @Override
    public DigitalProductOrderSubcomponent create(OrderSource dependencies) {
      // A null OrderSource fails here with a NullPointerException, instead of later when a
      // presenter or widget first needs it.
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  private static final class ComponentImpl extends DigitalProductOrderSubcomponent {
    private final ComponentImpl self = this;

    private final OrderSource dependencies;

    private ComponentImpl(OrderSource dependencies) {
      this.dependencies = dependencies;
    }

    private DigitalProductOrderWidget injectOrderWidget(DigitalProductOrderWidget instance) {
      OrderWidgetBinder.bindOrderSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getDateFormatter()));
      return instance;
    }

    @Override
    public DigitalProductOrderPresenter createPresenter() {
      return new DigitalProductOrderPresenter(Preconditions.checkNotNullFromComponent(dependencies.getConfigProvider()), Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository()));
    }

    @Override
    public void inject(DigitalProductOrderWidget widget) {
      injectOrderWidget(widget);
    }
  }
}
