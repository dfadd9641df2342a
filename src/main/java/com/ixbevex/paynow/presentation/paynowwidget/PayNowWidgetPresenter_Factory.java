/*
 * Builds presenters for the pay-now widget in the same way: seven providers are stored at
 * construction, resolved on each get() and passed by position to newInstance. Unlike the
 * orders-list factory, it supplies a PayNowManager instead of a CourierPaymentDataStore, and its
 * argument order begins with OrderInteractor rather than PayNowInteractor. The order of fields and
 * parameters must therefore follow this presenter's own constructor, not the other factory's. A
 * PayNowManager provider such as PayNowModule_ProvidePayNowManagerFactory would itself resolve an
 * interactor and a screen each time it is asked.
 */
package com.ixbevex.paynow.presentation.paynowwidget;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.paynow.entity.SelectedPayment;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PayNowWidgetPresenter_Factory implements Factory<PayNowWidgetPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The presenter receives a PayNowInteractor directly as well as a PayNowManager built from one.
   * Whether the two are the same object depends on the providers passed in.
   */
  private final Provider<PayNowInteractor> payNowInteractorProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * The stream of SelectedPayment is requested anew for each presenter, so any sharing comes from
   * this provider, not from the factory.
   */
  private final Provider<Observable<SelectedPayment>> selectedPaymentObservableProvider;

  /**
   * The coordinator is typed to PayNowWidgetFeature.Action, so one typed for the orders-list
   * feature cannot be passed here.
   */
  private final Provider<FeatureCoordinator<PayNowWidgetFeature.Action>> coordinatorProvider;

  public PayNowWidgetPresenter_Factory(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<Observable<SelectedPayment>> selectedPaymentObservableProvider,
      Provider<FeatureCoordinator<PayNowWidgetFeature.Action>> coordinatorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.payNowInteractorProvider = payNowInteractorProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.selectedPaymentObservableProvider = selectedPaymentObservableProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PayNowWidgetPresenter get() {
    // Every get() calls all seven providers in order, then constructs a new presenter. If the
    // providers are unscoped, each presenter gets its own manager and interactor.
    return newInstance(
        orderInteractorProvider.get(),
        notificationManagerProvider.get(),
        errorHandlerProvider.get(),
        payNowInteractorProvider.get(),
        payNowManagerProvider.get(),
        selectedPaymentObservableProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * The providers are only stored; none is called before get().
   */
  public static PayNowWidgetPresenter_Factory create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<Observable<SelectedPayment>> selectedPaymentObservableProvider,
      Provider<FeatureCoordinator<PayNowWidgetFeature.Action>> coordinatorProvider) {
    return new PayNowWidgetPresenter_Factory(
        orderInteractorProvider,
        notificationManagerProvider,
        errorHandlerProvider,
        payNowInteractorProvider,
        payNowManagerProvider,
        selectedPaymentObservableProvider,
        coordinatorProvider);
  }

  public static PayNowWidgetPresenter newInstance(
      OrderInteractor orderInteractor, NotificationManager notificationManager,
      ErrorHandler errorHandler, PayNowInteractor payNowInteractor,
      PayNowManager payNowManager, Observable<SelectedPayment> selectedPaymentObservable,
      FeatureCoordinator<PayNowWidgetFeature.Action> coordinator) {
    // The constructor is called as is, with no null check on any argument.
    return new PayNowWidgetPresenter(orderInteractor, notificationManager, errorHandler, payNowInteractor, payNowManager, selectedPaymentObservable, coordinator);
  }
}
