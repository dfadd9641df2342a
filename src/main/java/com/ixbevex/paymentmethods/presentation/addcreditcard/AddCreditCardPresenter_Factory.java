/*
 * Builds AddCreditCardPresenter objects for Dagger by holding one Provider per presenter
 * constructor argument and resolving them only when a presenter is requested. The graph creates
 * the factory through create or the constructor, and both only store the providers. Each later
 * get() pulls a value from all seven providers and passes them through newInstance to the
 * presenter constructor. Nothing is cached, so every get() yields a separate presenter; whether
 * its dependencies are shared depends on how each provider is bound.
 */
package com.ixbevex.paymentmethods.presentation.addcreditcard;

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AddCreditCardPresenter_Factory implements Factory<AddCreditCardPresenter> {
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  /**
   * Supplies the Observable of AddCreditCard3dsResult. The presenter receives the Observable
   * object itself, fetched anew on every get(), and the factory never subscribes to it.
   */
  private final Provider<Observable<AddCreditCard3dsResult>> creditCard3dsResultObservableProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<AddCreditCardFeature.Action>> coordinatorProvider;

  public AddCreditCardPresenter_Factory(
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<Observable<AddCreditCard3dsResult>> creditCard3dsResultObservableProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AddCreditCardFeature.Action>> coordinatorProvider) {
    // Providers are stored without null checks, so a null provider shows up only as a
    // NullPointerException when get() calls it, not during construction.
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.creditCard3dsResultObservableProvider = creditCard3dsResultObservableProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AddCreditCardPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order. An
    // exception from one of them stops construction before the later providers are called.
    return newInstance(
        paymentInteractorProvider.get(),
        mobileSettingsInteractorProvider.get(),
        creditCard3dsResultObservableProvider.get(),
        resourceManagerProvider.get(),
        notificationManagerProvider.get(),
        errorHandlerProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Static alternative to the constructor that behaves the same way. It adds no caching, so each
   * call returns an independent factory over the same providers.
   */
  public static AddCreditCardPresenter_Factory create(
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<Observable<AddCreditCard3dsResult>> creditCard3dsResultObservableProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AddCreditCardFeature.Action>> coordinatorProvider) {
    return new AddCreditCardPresenter_Factory(paymentInteractorProvider, mobileSettingsInteractorProvider, creditCard3dsResultObservableProvider, resourceManagerProvider, notificationManagerProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build a presenter without going
   * through providers. The arguments reach the constructor unchanged and in the same order.
   */
  public static AddCreditCardPresenter newInstance(PaymentInteractor paymentInteractor,
      MobileSettingsInteractor mobileSettingsInteractor,
      Observable<AddCreditCard3dsResult> creditCard3dsResultObservable,
      ResourceManager resourceManager, NotificationManager notificationManager,
      ErrorHandler errorHandler,
      FeatureCoordinator<AddCreditCardFeature.Action> coordinator) {
    return new AddCreditCardPresenter(paymentInteractor, mobileSettingsInteractor, creditCard3dsResultObservable, resourceManager, notificationManager, errorHandler, coordinator);
  }
}
