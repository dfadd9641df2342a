/*
 * Produces PayNowServiceImpl for Dagger from eight providers: notifications, session storage,
 * wallet subscription checkout, task notifications, user tasks, payments, a SchedulerProvider and
 * the IxbeVex API. The constructor and create() only keep the providers. get() calls each one
 * once, in field order, and forwards the results through newInstance() to the service constructor.
 * No instance is kept, so each get() constructs a separate service and looks up every dependency
 * again at that moment.
 */
package com.ixbevex.coreimpl.model.data.service;

import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayNowServiceImpl_Factory implements Factory<PayNowServiceImpl> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<WalletSubscriptionCheckoutInteractor> subscriptionCheckoutInteractorProvider;

  private final Provider<TaskNotificationService> taskNotificationServiceProvider;

  private final Provider<UserTaskInteractor> userTaskInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  /**
   * This provider yields a SchedulerProvider object rather than a single Scheduler, so the service
   * receives the whole scheduler source and not one fixed scheduler as the phone interactors do.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  public PayNowServiceImpl_Factory(Provider<NotificationManager> notificationManagerProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<WalletSubscriptionCheckoutInteractor> subscriptionCheckoutInteractorProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<UserTaskInteractor> userTaskInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IxbeVexApi> ixbeVexApiProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.subscriptionCheckoutInteractorProvider = subscriptionCheckoutInteractorProvider;
    this.taskNotificationServiceProvider = taskNotificationServiceProvider;
    this.userTaskInteractorProvider = userTaskInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
  }

  @Override
  public PayNowServiceImpl get() {
    // The providers are called left to right, so if one throws, get() fails before the service is
    // constructed and the providers after it are never consulted.
    return newInstance(notificationManagerProvider.get(), sessionStorageProvider.get(), subscriptionCheckoutInteractorProvider.get(), taskNotificationServiceProvider.get(), userTaskInteractorProvider.get(), paymentInteractorProvider.get(), schedulerProvider.get(), ixbeVexApiProvider.get());
  }

  public static PayNowServiceImpl_Factory create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<WalletSubscriptionCheckoutInteractor> subscriptionCheckoutInteractorProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<UserTaskInteractor> userTaskInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<IxbeVexApi> ixbeVexApiProvider) {
    return new PayNowServiceImpl_Factory(notificationManagerProvider, sessionStorageProvider, subscriptionCheckoutInteractorProvider, taskNotificationServiceProvider, userTaskInteractorProvider, paymentInteractorProvider, schedulerProvider, ixbeVexApiProvider);
  }

  public static PayNowServiceImpl newInstance(NotificationManager notificationManager,
      SessionStorage sessionStorage,
      WalletSubscriptionCheckoutInteractor subscriptionCheckoutInteractor,
      TaskNotificationService taskNotificationService, UserTaskInteractor userTaskInteractor,
      PaymentInteractor paymentInteractor, SchedulerProvider schedulerProvider,
      IxbeVexApi ixbeVexApi) {
    // The eight arguments are positional, and each has a distinct type. If the service constructor
    // is reordered and this call is not, the mismatch surfaces as a compile error here rather than
    // as a silent swap of dependencies.
    return new PayNowServiceImpl(notificationManager, sessionStorage, subscriptionCheckoutInteractor, taskNotificationService, userTaskInteractor, paymentInteractor, schedulerProvider, ixbeVexApi);
  }
}
