/*
 * Builds CourierCheckoutPresenter instances for Dagger from eighteen providers. These cover the
 * pick-up, drop-off and custom-item streams, the payment-change value, interactors, UI helpers,
 * PayNow components, the reducer, a scheduler source and the feature coordinator. The constructor
 * only stores the providers, so nothing is resolved until get is called. get pulls one value from
 * each provider and hands them to newInstance, which calls the presenter constructor directly.
 * create is a static route to the same constructor. newInstance also lets a presenter be built
 * from plain values without any providers.
 */
package com.ixbevex.courier.presentation.checkout;

import com.ixbevex.core.model.data.service.PayNowService;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager;
import com.ixbevex.courier.entity.payment.PaymentChange;
import com.ixbevex.courier.entity.place.DropOffPlace;
import com.ixbevex.courier.entity.place.PickUpPlace;
import com.ixbevex.courier.entity.product.SoldeTo;
import com.ixbevex.courier.entity.service.CourierType;
import com.ixbevex.courier.ui.checkout.CourierCheckoutFeature;
import com.ixbevex.paynow.utils.PayNowManager;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CourierCheckoutPresenter_Factory implements Factory<CourierCheckoutPresenter> {
  /**
   * Each field holds a provider rather than a value, so a value is requested again on every get
   * call. Whether that value is a fresh object or a shared one is decided by the provider, not by
   * this factory.
   */
  private final Provider<CourierType> courierTypeProvider;

  /**
   * The three Observable providers supply the pick-up, drop-off and custom-item streams that the
   * presenter is constructed with.
   */
  private final Provider<Observable<PickUpPlace>> pickUpObservableProvider;

  private final Provider<Observable<DropOffPlace>> dropOffObservableProvider;

  private final Provider<Observable<SoldeTo>> customItemsObservableProvider;

  /**
   * Unlike the three streams above, payment data arrives as an ObservableValue wrapper.
   */
  private final Provider<ObservableValue<PaymentChange>> paymentDataObservableValueProvider;

  private final Provider<CourierInteractor> courierInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<PayNowService> payNowServiceProvider;

  private final Provider<PayNowManager> payNowManagerProvider;

  /**
   * The reducer arrives through a provider like every other dependency, so the presenter gets
   * whatever instance the reducer's binding yields at the time of get.
   */
  private final Provider<CourierCheckoutReducer> reducerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FeatureCoordinator<CourierCheckoutFeature.Action>> coordinatorProvider;

  /**
   * Only assigns the providers without calling any of them. Building the factory therefore
   * resolves no dependency and cannot fail because one is unavailable.
   */
  public CourierCheckoutPresenter_Factory(Provider<CourierType> courierTypeProvider,
      Provider<Observable<PickUpPlace>> pickUpObservableProvider,
      Provider<Observable<DropOffPlace>> dropOffObservableProvider,
      Provider<Observable<SoldeTo>> customItemsObservableProvider,
      Provider<ObservableValue<PaymentChange>> paymentDataObservableValueProvider,
      Provider<CourierInteractor> courierInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<CourierCheckoutReducer> reducerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureCoordinator<CourierCheckoutFeature.Action>> coordinatorProvider) {
    this.courierTypeProvider = courierTypeProvider;
    this.pickUpObservableProvider = pickUpObservableProvider;
    this.dropOffObservableProvider = dropOffObservableProvider;
    this.customItemsObservableProvider = customItemsObservableProvider;
    this.paymentDataObservableValueProvider = paymentDataObservableValueProvider;
    this.courierInteractorProvider = courierInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.noCashPaymentAlertManagerProvider = noCashPaymentAlertManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.payNowServiceProvider = payNowServiceProvider;
    this.payNowManagerProvider = payNowManagerProvider;
    this.reducerProvider = reducerProvider;
    this.schedulerProvider = schedulerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CourierCheckoutPresenter get() {
    // Calls each provider's get exactly once, in constructor-parameter order, and returns a new
    // presenter every time. Calling get twice gives two distinct presenters, each holding whatever
    // the providers returned on that call.
    return newInstance(courierTypeProvider.get(), pickUpObservableProvider.get(), dropOffObservableProvider.get(), customItemsObservableProvider.get(), paymentDataObservableValueProvider.get(), courierInteractorProvider.get(), paymentInteractorProvider.get(), mobileSettingsInteractorProvider.get(), errorHandlerProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), noCashPaymentAlertManagerProvider.get(), uiLocalizatorProvider.get(), payNowServiceProvider.get(), payNowManagerProvider.get(), reducerProvider.get(), schedulerProvider.get(), coordinatorProvider.get());
  }

  public static CourierCheckoutPresenter_Factory create(
      Provider<CourierType> courierTypeProvider,
      Provider<Observable<PickUpPlace>> pickUpObservableProvider,
      Provider<Observable<DropOffPlace>> dropOffObservableProvider,
      Provider<Observable<SoldeTo>> customItemsObservableProvider,
      Provider<ObservableValue<PaymentChange>> paymentDataObservableValueProvider,
      Provider<CourierInteractor> courierInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NoCashPaymentAlertManager> noCashPaymentAlertManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<PayNowService> payNowServiceProvider,
      Provider<PayNowManager> payNowManagerProvider,
      Provider<CourierCheckoutReducer> reducerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureCoordinator<CourierCheckoutFeature.Action>> coordinatorProvider) {
    // Returns a new factory exactly as the public constructor would. No instance is cached here,
    // unlike the reducer's factory, which returns one shared instance.
    return new CourierCheckoutPresenter_Factory(courierTypeProvider, pickUpObservableProvider, dropOffObservableProvider, customItemsObservableProvider, paymentDataObservableValueProvider, courierInteractorProvider, paymentInteractorProvider, mobileSettingsInteractorProvider, errorHandlerProvider, resourceManagerProvider, notificationManagerProvider, noCashPaymentAlertManagerProvider, uiLocalizatorProvider, payNowServiceProvider, payNowManagerProvider, reducerProvider, schedulerProvider, coordinatorProvider);
  }

  /**
   * Arguments go to the presenter constructor by position, so this parameter order must match that
   * constructor. get relies on the same order when it passes the provider values.
   */
  public static CourierCheckoutPresenter newInstance(CourierType courierType,
      Observable<PickUpPlace> pickUpObservable, Observable<DropOffPlace> dropOffObservable,
      Observable<SoldeTo> customItemsObservable,
      ObservableValue<PaymentChange> paymentDataObservableValue,
      CourierInteractor courierInteractor, PaymentInteractor paymentInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, ErrorHandler errorHandler,
      ResourceManager resourceManager, NotificationManager notificationManager,
      NoCashPaymentAlertManager noCashPaymentAlertManager, UiLocalizator uiLocalizator,
      PayNowService payNowService, PayNowManager payNowManager, CourierCheckoutReducer reducer,
      SchedulerProvider schedulerProvider,
      FeatureCoordinator<CourierCheckoutFeature.Action> coordinator) {
    return new CourierCheckoutPresenter(courierType, pickUpObservable, dropOffObservable, customItemsObservable, paymentDataObservableValue, courierInteractor, paymentInteractor, mobileSettingsInteractor, errorHandler, resourceManager, notificationManager, noCashPaymentAlertManager, uiLocalizator, payNowService, payNowManager, reducer, schedulerProvider, coordinator);
  }
}
