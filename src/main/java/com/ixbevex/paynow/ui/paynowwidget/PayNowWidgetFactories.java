/*
 * Supplies PayNowWidget collaborators from a WidgetDependencies object. factory() returns a
 * Factory whose create null-checks the dependencies and wraps them in a subcomponent. That
 * subcomponent builds new PayNowWidgetPresenter instances and also fills a PayNowWidget's members
 * through WidgetInjector. Every dependency is read from the dependencies object at call time, so
 * nothing is held between calls except that object.
 */
package com.ixbevex.paynow.ui.paynowwidget;

import app.widgets.WidgetDependencies;
import app.widgets.WidgetInjector;

import dagger.internal.Preconditions;

import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetPresenter;

public abstract class PayNowWidgetFactories {
  public static PayNowWidgetSubcomponent.Factory factory() {
    return new PayNowFactoryImpl();
  }

  private static final class PayNowFactoryImpl implements PayNowWidgetSubcomponent.Factory {
    @Override
    public PayNowWidgetSubcomponent create(final WidgetDependencies component) {
      Preconditions.checkNotNull(component);
      return new PayNowSubcomponentImpl(component);
    }
  }

  private static final class PayNowSubcomponentImpl implements PayNowWidgetSubcomponent {
    private final WidgetDependencies component;

    private final PayNowSubcomponentImpl selfReference = this;

    private PayNowSubcomponentImpl(final WidgetDependencies component) {
      this.component = component;
    }

    /**
     * Sets three members through WidgetInjector static binders, with the date formatter going to
     * bindPaymentMethod. It returns the same widget that was passed in.
     */
    private PayNowWidget injectWidget(final PayNowWidget widget) {
      WidgetInjector.bindPaymentMethod(widget, Preconditions.checkNotNullFromComponent(component.getDateFormatter()));
      WidgetInjector.bindSettings(widget, Preconditions.checkNotNullFromComponent(component.getPaymentSettings()));
      WidgetInjector.bindCardChooser(widget, Preconditions.checkNotNullFromComponent(component.getCardChooser()));
      return widget;
    }

    @Override
    public PayNowWidgetPresenter getPresenter() {
      // Takes seven dependencies, each null-checked. The card chooser is also bound into widgets
      // by injectWidget.
      return new PayNowWidgetPresenter(Preconditions.checkNotNullFromComponent(component.getCheckoutState()), Preconditions.checkNotNullFromComponent(component.getAnalytics()), Preconditions.checkNotNullFromComponent(component.getFavouritesFlow()), Preconditions.checkNotNullFromComponent(component.getWallet()), Preconditions.checkNotNullFromComponent(component.getCardChooser()), Preconditions.checkNotNullFromComponent(component.getSessionInfo()), Preconditions.checkNotNullFromComponent(component.getConfigSource()));
    }

    @Override
    public void inject(final PayNowWidget widget) {
      injectWidget(widget);
    }
  }
}
