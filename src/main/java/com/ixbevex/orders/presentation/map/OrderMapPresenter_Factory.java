/*
 * Creates OrderMapPresenter instances around a single Order. The six providers are held from
 * construction, and get() resolves the Order, the order and notification services, the pay-now
 * pair and the map feature's coordinator. It then builds the presenter through newInstance. Every
 * get() returns a fresh presenter, and the Order it receives is whatever the Order provider yields
 * at that moment.
 */
package com.ixbevex.orders.presentation.map;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.orders.ui.map.OrderMapFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMapPresenter_Factory implements Factory<OrderMapPresenter> {
  /**
   * The Order is injected as a value rather than loaded, so the presenter sees the order as bound
   * when get() is called; the factory itself does no lookup or refresh.
   */
  private final Provider<Order> orderProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<FeatureCoordinator<OrderMapFeature.Action>> coordinatorProvider;

  public OrderMapPresenter_Factory(Provider<Order> orderProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<OrderMapFeature.Action>> coordinatorProvider) {
    this.orderProvider = orderProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public OrderMapPresenter get() {
    // Arguments are resolved left to right, Order first and coordinator last, once per call. A
    // provider that throws stops the build before any presenter exists.
    return newInstance(orderProvider.get(), orderInteractorProvider.get(), notificationManagerProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get());
  }

  public static OrderMapPresenter_Factory create(Provider<Order> orderProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<OrderMapFeature.Action>> coordinatorProvider) {
    return new OrderMapPresenter_Factory(orderProvider, orderInteractorProvider, notificationManagerProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider);
  }

  /**
   * Takes the same parameter order as the constructor, letting callers with already resolved
   * values skip the providers.
   */
  public static OrderMapPresenter newInstance(Order order, OrderInteractor orderInteractor,
      NotificationManager notificationManager, PayNowService payNowService,
      PayNowManager payNowManager, FeatureCoordinator<OrderMapFeature.Action> coordinator) {
    return new OrderMapPresenter(order, orderInteractor, notificationManager, payNowService, payNowManager, coordinator);
  }
}
