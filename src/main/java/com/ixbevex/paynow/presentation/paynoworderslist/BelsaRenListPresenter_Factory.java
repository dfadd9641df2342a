/*
 * Builds presenters for the pay-now orders list. The constructor and create only store seven
 * providers. get() resolves them in the presenter's constructor order and passes the results to
 * newInstance, which calls that constructor. Fields, constructor parameters, create parameters,
 * get() arguments and newInstance parameters line up one to one. Adding or removing a presenter
 * dependency therefore means changing all five in the same position. newInstance can also be
 * called directly when the dependencies are already at hand.
 */
package com.ixbevex.paynow.presentation.paynoworderslist;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.paynow.entity.CourierPaymentDataStore;
import com.ixbevex.paynow.entity.SelectedPayment;
import com.ixbevex.paynow.model.interactor.PayNowInteractor;
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Dagger factory for BelsaRenListPresenter; every get() builds a new presenter and resolves
 * all seven dependencies anew, so scoping is decided by the providers passed in, not by this
 * class.
 */
public final class BelsaRenListPresenter_Factory implements Factory<BelsaRenListPresenter> {
  private final Provider<PayNowInteractor> payNowInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Unlike the widget presenter's factory, this one passes a CourierPaymentDataStore and no
   * PayNowManager.
   */
  private final Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider;

  /**
   * The RxJava stream of SelectedPayment is requested again on every get(). Whether two presenters
   * observe the same stream therefore depends on what this provider returns.
   */
  private final Provider<Observable<SelectedPayment>> selectedPaymentObservableProvider;

  /**
   * The coordinator is typed to BelsaRenListFeature.Action, so only a coordinator for this
   * feature's actions can be supplied.
   */
  private final Provider<FeatureCoordinator<BelsaRenListFeature.Action>> coordinatorProvider;

  public BelsaRenListPresenter_Factory(
      Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider,
      Provider<Observable<SelectedPayment>> selectedPaymentObservableProvider,
      Provider<FeatureCoordinator<BelsaRenListFeature.Action>> coordinatorProvider) {
    this.payNowInteractorProvider = payNowInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.courierPaymentDataStoreProvider = courierPaymentDataStoreProvider;
    this.selectedPaymentObservableProvider = selectedPaymentObservableProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public BelsaRenListPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called in this order. If
    // any of them throws, the exception propagates and no presenter is built.
    return newInstance(
        payNowInteractorProvider.get(),
        orderInteractorProvider.get(),
        errorHandlerProvider.get(),
        notificationManagerProvider.get(),
        courierPaymentDataStoreProvider.get(),
        selectedPaymentObservableProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * create only wraps the providers. No provider is called until get() runs.
   */
  public static BelsaRenListPresenter_Factory create(
      Provider<PayNowInteractor> payNowInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider,
      Provider<Observable<SelectedPayment>> selectedPaymentObservableProvider,
      Provider<FeatureCoordinator<BelsaRenListFeature.Action>> coordinatorProvider) {
    return new BelsaRenListPresenter_Factory(
        payNowInteractorProvider,
        orderInteractorProvider,
        errorHandlerProvider,
        notificationManagerProvider,
        courierPaymentDataStoreProvider,
        selectedPaymentObservableProvider,
        coordinatorProvider);
  }

  public static BelsaRenListPresenter newInstance(
      PayNowInteractor payNowInteractor, OrderInteractor orderInteractor,
      ErrorHandler errorHandler, NotificationManager notificationManager,
      CourierPaymentDataStore courierPaymentDataStore,
      Observable<SelectedPayment> selectedPaymentObservable,
      FeatureCoordinator<BelsaRenListFeature.Action> coordinator) {
    // The constructor is called as is, with no null check, unlike the module factories that wrap
    // their result in checkNotNullFromProvides.
    return new BelsaRenListPresenter(payNowInteractor, orderInteractor, errorHandler, notificationManager, courierPaymentDataStore, selectedPaymentObservable, coordinator);
  }
}
