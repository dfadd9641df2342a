/*
 * Builds the order widget's objects from a single Dependencies object. factory() returns a Factory
 * whose create checks that object and wraps it in a component. The component then serves two
 * requests: it fills the widget's localizer field through OrderWidget_MembersInjector, and it
 * constructs an OrderPresenter from six dependency getters. Nothing is cached, so every call reads
 * the dependencies again and getPresenter returns a new presenter each time.
 */
package com.ixbevex.chat.ui.order;

import com.ixbevex.chat.presentation.order.OrderPresenter;

import dagger.internal.Preconditions;

public final class DaggerOrderWidgetFeature_Component extends OrderWidgetFeature.Component {
  private final OrderWidgetFeature.Dependencies dependencies;

  private final DaggerOrderWidgetFeature_Component component = this;

  private DaggerOrderWidgetFeature_Component(OrderWidgetFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
  }

  public static OrderWidgetFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(OrderWidget view) {
    injectOrderWidget(view);
  }

  @Override
  public OrderPresenter getPresenter() {
    // Arguments follow the OrderPresenter constructor order: session, order, delivery locations,
    // error handler, notification manager and widget coordinator. A getter that returns null stops
    // construction with a NullPointerException.
    return new OrderPresenter(Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getOrderWidgetCoordinator()));
  }

  private OrderWidget injectOrderWidget(OrderWidget instance) {
    OrderWidget_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements OrderWidgetFeature.Component.Factory {
    @Override
    public OrderWidgetFeature.Component create(OrderWidgetFeature.Dependencies dependencies) {
      // A null Dependencies fails here rather than later inside one of the getters.
      Preconditions.checkNotNull(dependencies);
      return new DaggerOrderWidgetFeature_Component(dependencies);
    }
  }
}
