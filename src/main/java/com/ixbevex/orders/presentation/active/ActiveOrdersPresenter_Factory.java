/*
 * Builds ActiveOrdersPresenter instances for Dagger from nine providers of its dependencies. The
 * constructor or create stores the providers; each get call then asks every provider for a value,
 * in constructor-parameter order, and passes the values to newInstance, which calls the presenter
 * constructor. Because newInstance always uses new, every get returns a fresh presenter even when
 * the providers hand back shared objects.
 */
package com.ixbevex.orders.presentation.active;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.orders.ui.active.ActiveOrdersFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrdersPresenter_Factory implements Factory<ActiveOrdersPresenter> {
  /**
   * One provider per presenter constructor argument; they are stored as given and not read until
   * get, so dependencies are resolved per call.
   */
  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<TimeCorrectionInteractor> timeCorrectionInteractorProvider;

  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * Typed to ActiveOrdersFeature.Action, so only a coordinator for that action type can be wired
   * in here.
   */
  private final Provider<FeatureCoordinator<ActiveOrdersFeature.Action>> coordinatorProvider;

  /**
   * Stores the providers without checks; a null provider would fail only when get calls it.
   */
  public ActiveOrdersPresenter_Factory(Provider<OrderInteractor> orderInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<TimeCorrectionInteractor> timeCorrectionInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ActiveOrdersFeature.Action>> coordinatorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.timeCorrectionInteractorProvider = timeCorrectionInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Calls each provider's get once per presenter, so a provider that creates objects gives each
   * presenter its own, while one returning a shared instance makes presenters share it.
   */
  @Override
  public ActiveOrdersPresenter get() {
    return newInstance(orderInteractorProvider.get(), sessionInteractorProvider.get(), timeCorrectionInteractorProvider.get(), contactInteractorProvider.get(), notificationManagerProvider.get(), errorHandlerProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameters in the same order.
   */
  public static ActiveOrdersPresenter_Factory create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<TimeCorrectionInteractor> timeCorrectionInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<FeatureCoordinator<ActiveOrdersFeature.Action>> coordinatorProvider) {
    return new ActiveOrdersPresenter_Factory(orderInteractorProvider, sessionInteractorProvider, timeCorrectionInteractorProvider, contactInteractorProvider, notificationManagerProvider, errorHandlerProvider, payNowServiceProvider, payNowManagerProvider, coordinatorProvider);
  }

  /**
   * Builds a presenter from ready values without touching any provider; the argument order must
   * match the presenter constructor.
   */
  public static ActiveOrdersPresenter newInstance(OrderInteractor orderInteractor,
      SessionInteractor sessionInteractor, TimeCorrectionInteractor timeCorrectionInteractor,
      ContactInteractor contactInteractor, NotificationManager notificationManager,
      ErrorHandler errorHandler, PayNowService payNowService, PayNowManager payNowManager,
      FeatureCoordinator<ActiveOrdersFeature.Action> coordinator) {
    return new ActiveOrdersPresenter(orderInteractor, sessionInteractor, timeCorrectionInteractor, contactInteractor, notificationManager, errorHandler, payNowService, payNowManager, coordinator);
  }
}
