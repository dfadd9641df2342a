/*
 * Builds the order map widget's presenter from a Dependencies object that is supplied once through
 * the Factory. The component keeps only that object and resolves nothing up front. Every
 * getPresenter call reads six services from it, null-checks each one and constructs a fresh
 * presenter, so callers that need one shared presenter must keep the instance themselves.
 */
package com.ixbevex.orders.ui.widget;

import com.ixbevex.orders.presentation.widget.OrderMapWidgetPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderMapWidgetFeature_Component extends OrderMapWidgetFeature.Component {
  private final OrderMapWidgetFeature.Dependencies dependencies;

  private final DaggerOrderMapWidgetFeature_Component component = this;

  private DaggerOrderMapWidgetFeature_Component(OrderMapWidgetFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static OrderMapWidgetFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public OrderMapWidgetPresenter getPresenter() {
    // If any dependency getter returns null, checkNotNullFromComponent throws NullPointerException
    // here, when the presenter is created rather than when the component is built.
    return new OrderMapWidgetPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getStompService()), Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()));
  }

  private static final class Factory implements OrderMapWidgetFeature.Component.Factory {
    @Override
    public OrderMapWidgetFeature.Component create(OrderMapWidgetFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerOrderMapWidgetFeature_Component(dependencies);
    }
  }
}
