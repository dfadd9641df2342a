/*
 * Assembles HistoryOrderListPresenter instances from eight providers, which are stored at
 * construction and left unresolved until get(). Each get() call resolves all eight and passes the
 * results through newInstance into the presenter constructor. The constructor and create are two
 * interchangeable ways to build the factory. newInstance serves callers that already hold resolved
 * dependencies. The factory keeps no state besides the providers, so one instance can serve any
 * number of get() calls.
 */
package com.ixbevex.orders.presentation.history;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.orders.ui.history.HistoryOrderListFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryOrderListPresenter_Factory implements Factory<HistoryOrderListPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * The generic argument ties this provider to coordinators for HistoryOrderListFeature.Action, so
   * a coordinator typed for another feature's actions would not match.
   */
  private final Provider<FeatureCoordinator<HistoryOrderListFeature.Action>> coordinatorProvider;

  public HistoryOrderListPresenter_Factory(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<HistoryOrderListFeature.Action>> coordinatorProvider) {
    // Providers are only stored here and nothing is fetched, so building the factory creates no
    // dependencies. A null provider only fails later, with a NullPointerException inside get().
    this.orderInteractorProvider = orderInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public HistoryOrderListPresenter get() {
    // Each provider's get() runs once per call, left to right in constructor order, and a new
    // presenter is built every time. The argument order must match newInstance; because all eight
    // parameter types differ, the compiler catches a misordered call.
    return newInstance(orderInteractorProvider.get(), sessionInteractorProvider.get(), contactInteractorProvider.get(), shoppingCartInteractorProvider.get(), errorHandlerProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get());
  }

  public static HistoryOrderListPresenter_Factory create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<HistoryOrderListFeature.Action>> coordinatorProvider) {
    return new HistoryOrderListPresenter_Factory(orderInteractorProvider, sessionInteractorProvider, contactInteractorProvider, shoppingCartInteractorProvider, errorHandlerProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider);
  }

  /**
   * Bypasses the providers, so tests or other factories can pass ready objects. Values, including
   * null, reach the constructor unchecked here.
   */
  public static HistoryOrderListPresenter newInstance(OrderInteractor orderInteractor,
      SessionInteractor sessionInteractor, ContactInteractor contactInteractor,
      ShoppingCartInteractor shoppingCartInteractor, ErrorHandler errorHandler,
      PayNowService payNowService, PayNowManager payNowManager,
      FeatureCoordinator<HistoryOrderListFeature.Action> coordinator) {
    return new HistoryOrderListPresenter(orderInteractor, sessionInteractor, contactInteractor, shoppingCartInteractor, errorHandler, payNowService, payNowManager, coordinator);
  }
}
