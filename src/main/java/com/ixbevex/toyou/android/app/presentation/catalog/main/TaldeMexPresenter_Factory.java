/*
 * Supplies TaldeMexPresenter objects to Dagger by holding one provider per presenter dependency
 * and resolving all of them inside get(). The static create method builds the factory from the
 * same fourteen providers. newInstance is the single place that calls the presenter constructor,
 * and get() feeds it the resolved values. All four parameter lists, plus the field list, share one
 * order that mirrors the presenter constructor. Adding or removing a dependency means changing the
 * fields, the constructor, create, get and newInstance together.
 */
package com.ixbevex.toyou.android.app.presentation.catalog.main;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.paynow.utils.PayNowManager;
import com.ixbevex.toyou.android.app.model.interactors.taldemex.TaldeMexInteractor;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TaldeMexPresenter; it holds fourteen providers and resolves them only when
 * get() is called, never at construction.
 */
public final class TaldeMexPresenter_Factory implements Factory<TaldeMexPresenter> {
  private final Provider<TaldeMexInteractor> taldeMexInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  /**
   * The field is named after the presenter parameter sessionInteractor, but it provides an
   * AppSessionInteractor, the same type that MessagesPresenter_Factory holds as
   * appSessionInteractorProvider.
   */
  private final Provider<AppSessionInteractor> sessionInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Supplies the manager whose own factory in this package combines app state with the WelleLor
   * interactor, so resolving this provider may in turn resolve those two.
   */
  private final Provider<CreateOrderForbiddenAlertManager> createOrderForbiddenAlertManagerProvider;

  private final Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<EmailBannerInteractor> emailBannerInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * PayNowManager and PayNowService arrive as two separate providers in the order manager then
   * service, while ChatConversationsPresenter_Factory takes the same pair as service then manager,
   * so copying argument lists between the two needs care.
   */
  private final Provider<PayNowManager> payNowManagerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  /**
   * The coordinator is typed to TaldeMexFeature.Action, so a coordinator for another feature
   * cannot be bound here.
   */
  private final Provider<FeatureCoordinator<TaldeMexFeature.Action>> coordinatorProvider;

  public TaldeMexPresenter_Factory(Provider<TaldeMexInteractor> taldeMexInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AppSessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CreateOrderForbiddenAlertManager> createOrderForbiddenAlertManagerProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EmailBannerInteractor> emailBannerInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<TaldeMexFeature.Action>> coordinatorProvider) {
    // Assignments only; no provider is checked or called here, so a null provider shows up as a
    // NullPointerException on the first get() rather than at construction.
    this.taldeMexInteractorProvider = taldeMexInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.createOrderForbiddenAlertManagerProvider = createOrderForbiddenAlertManagerProvider;
    this.noCashPaymentAlertManagerProvider = noCashPaymentAlertManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.emailBannerInteractorProvider = emailBannerInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TaldeMexPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked for values in field
    // order, from the TaldeMex interactor through to the coordinator. If, say, the seventh
    // provider throws, the last seven are never called and no presenter is built. A successful
    // call always constructs a new presenter.
    return newInstance(taldeMexInteractorProvider.get(), shoppingCartInteractorProvider.get(), orderInteractorProvider.get(), locationInteractorProvider.get(), sessionInteractorProvider.get(), userInteractorProvider.get(), createOrderForbiddenAlertManagerProvider.get(), noCashPaymentAlertManagerProvider.get(), notificationManagerProvider.get(), emailBannerInteractorProvider.get(), errorHandlerProvider.get(), payNowManagerProvider.get(), payNowServiceProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static equivalent of the constructor with the identical parameter order; it wraps the
   * providers without resolving any of them.
   */
  public static TaldeMexPresenter_Factory create(
      Provider<TaldeMexInteractor> taldeMexInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AppSessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CreateOrderForbiddenAlertManager> createOrderForbiddenAlertManagerProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<EmailBannerInteractor> emailBannerInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowManager> payNowManagerProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<FeatureCoordinator<TaldeMexFeature.Action>> coordinatorProvider) {
    return new TaldeMexPresenter_Factory(taldeMexInteractorProvider, shoppingCartInteractorProvider, orderInteractorProvider, locationInteractorProvider, sessionInteractorProvider, userInteractorProvider, createOrderForbiddenAlertManagerProvider, noCashPaymentAlertManagerProvider, notificationManagerProvider, emailBannerInteractorProvider, errorHandlerProvider, payNowManagerProvider, payNowServiceProvider, coordinatorProvider);
  }

  /**
   * Takes already resolved dependencies, so a presenter can be built without any providers at all;
   * this method is the only call site of the TaldeMexPresenter constructor in this factory.
   */
  public static TaldeMexPresenter newInstance(TaldeMexInteractor taldeMexInteractor,
      ShoppingCartInteractor shoppingCartInteractor, OrderInteractor orderInteractor,
      LocationInteractor locationInteractor, AppSessionInteractor sessionInteractor,
      UserInteractor userInteractor,
      CreateOrderForbiddenAlertManager createOrderForbiddenAlertManager,
      NoCashPaymentAlertManager noCashPaymentAlertManager,
      NotificationManager notificationManager, EmailBannerInteractor emailBannerInteractor,
      ErrorHandler errorHandler, PayNowManager payNowManager, PayNowService payNowService,
      FeatureCoordinator<TaldeMexFeature.Action> coordinator) {
    return new TaldeMexPresenter(taldeMexInteractor, shoppingCartInteractor, orderInteractor, locationInteractor, sessionInteractor, userInteractor, createOrderForbiddenAlertManager, noCashPaymentAlertManager, notificationManager, emailBannerInteractor, errorHandler, payNowManager, payNowService, coordinator);
  }
}
