/*
 * Builds the injection graph for the pay-now widget. A Factory creates the component from a
 * non-null Dependencies object, which is its only state. inject writes a localizator and a
 * PayNowManager into the widget, and getPresenter wires a new presenter from seven values taken
 * from the same Dependencies.
 */
package com.ixbevex.paynow.ui.paynowwidget;

import com.ixbevex.paynow.presentation.paynowwidget.PayNowWidgetPresenter;

import dagger.internal.Preconditions;

public final class DaggerPayNowWidgetFeature_Component implements PayNowWidgetFeature.Component {
  private final PayNowWidgetFeature.Dependencies dependencies;

  private final DaggerPayNowWidgetFeature_Component component = this;

  private DaggerPayNowWidgetFeature_Component(PayNowWidgetFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static PayNowWidgetFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(PayNowWidget payNowWidget) {
    injectPayNowWidget(payNowWidget);
  }

  @Override
  public PayNowWidgetPresenter getPresenter() {
    // PayNowManager is read here as well as in injectPayNowWidget. The widget and its presenter
    // share one instance only if getPayNowManager returns the same object on both calls.
    return new PayNowWidgetPresenter(Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPayNowManager()), Preconditions.checkNotNullFromComponent(dependencies.getSelectedPaymentObservable()), Preconditions.checkNotNullFromComponent(dependencies.getBelsaRenCoordinator()));
  }

  private PayNowWidget injectPayNowWidget(PayNowWidget instance) {
    PayNowWidget_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    PayNowWidget_MembersInjector.injectPayNowManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getPayNowManager()));
    return instance;
  }

  private static final class Factory implements PayNowWidgetFeature.Component.Factory {
    @Override
    public PayNowWidgetFeature.Component create(PayNowWidgetFeature.Dependencies dependencies) {
      // Rejects a null Dependencies at creation, since every later method dereferences it.
      Preconditions.checkNotNull(dependencies);
      return new DaggerPayNowWidgetFeature_Component(dependencies);
    }
  }
}
