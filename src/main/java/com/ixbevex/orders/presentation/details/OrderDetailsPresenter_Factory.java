/*
 * Builds OrderDetailsPresenter instances for Dagger from eight providers, one of which supplies
 * the Order the presenter is created for. get reads every provider once, in constructor-parameter
 * order, and passes the results to newInstance, which always constructs a new presenter. create is
 * a static alias for the constructor, so nothing is resolved until get runs.
 */
package com.ixbevex.orders.presentation.details;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.orders.ui.details.OrderDetailsFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  /**
   * The order is resolved through a provider like the services, so whichever Order the graph
   * supplies at get time is the one the new presenter receives.
   */
  private final Provider<Order> orderProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * Typed to OrderDetailsFeature.Action, so a coordinator for another feature's action type cannot
   * be passed here.
   */
  private final Provider<FeatureCoordinator<OrderDetailsFeature.Action>> coordinatorProvider;

  public OrderDetailsPresenter_Factory(Provider<Order> orderProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<OrderDetailsFeature.Action>> coordinatorProvider) {
    this.orderProvider = orderProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Each call queries all eight providers afresh and returns a new presenter; nothing is cached
   * between calls.
   */
  @Override
  public OrderDetailsPresenter get() {
    return newInstance(orderProvider.get(), sessionInteractorProvider.get(), shoppingCartInteractorProvider.get(), contactInteractorProvider.get(), errorHandlerProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Stores the providers unchecked, exactly as the constructor does.
   */
  public static OrderDetailsPresenter_Factory create(Provider<Order> orderProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<OrderDetailsFeature.Action>> coordinatorProvider) {
    return new OrderDetailsPresenter_Factory(orderProvider, sessionInteractorProvider, shoppingCartInteractorProvider, contactInteractorProvider, errorHandlerProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider);
  }

  /**
   * Direct construction from already resolved values, bypassing the providers; the parameter order
   * mirrors the OrderDetailsPresenter constructor.
   */
  public static OrderDetailsPresenter newInstance(Order order,
      SessionInteractor sessionInteractor, ShoppingCartInteractor shoppingCartInteractor,
      ContactInteractor contactInteractor, ErrorHandler errorHandler, PayNowService payNowService,
      PayNowManager payNowManager,
      FeatureCoordinator<OrderDetailsFeature.Action> coordinator) {
    return new OrderDetailsPresenter(order, sessionInteractor, shoppingCartInteractor, contactInteractor, errorHandler, payNowService, payNowManager, coordinator);
  }
}
