/*
 * Builds the accept-order checkout presenter from ten injected dependencies. The constructor and
 * create only store the providers, and nothing is resolved until get. get asks each provider for
 * one value and hands them to newInstance, which calls the presenter constructor. newInstance can
 * also be called directly with ready values, bypassing the providers. Every get call constructs a
 * new presenter, though whether its dependencies are shared depends on what the providers return.
 */
package com.ixbevex.acceptorder.presentation.acceptordercheckout;

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AcceptOrderCheckoutPresenter_Factory implements Factory<AcceptOrderCheckoutPresenter> {
  /**
   * Each field keeps a provider rather than a value, so a dependency is fetched again on every get
   * call and its lifetime is decided by the provider.
   */
  private final Provider<String> orderIdProvider;

  /**
   * Boxed here but unboxed to a primitive boolean when passed to newInstance, so a provider
   * returning null makes get throw NullPointerException.
   */
  private final Provider<Boolean> isPickUpUserProvider;

  private final Provider<DeliveryLocation.Defined> deliveryLocationProvider;

  /**
   * Supplies a stream of defined locations alongside the single location from
   * deliveryLocationProvider. The presenter receives both as separate arguments.
   */
  private final Provider<Observable<DeliveryLocation.Defined>> deliveryLocationObservableProvider;

  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<AcceptOrderCheckoutFeature.Action>> coordinatorProvider;

  public AcceptOrderCheckoutPresenter_Factory(Provider<String> orderIdProvider,
      Provider<Boolean> isPickUpUserProvider, Provider<DeliveryLocation.Defined> deliveryLocationProvider,
      Provider<Observable<DeliveryLocation.Defined>> deliveryLocationObservableProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AcceptOrderCheckoutFeature.Action>> coordinatorProvider) {
    this.orderIdProvider = orderIdProvider;
    this.isPickUpUserProvider = isPickUpUserProvider;
    this.deliveryLocationProvider = deliveryLocationProvider;
    this.deliveryLocationObservableProvider = deliveryLocationObservableProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AcceptOrderCheckoutPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order of
    // the fields. A provider that throws stops the rest from being called, and no presenter is
    // built.
    return newInstance(orderIdProvider.get(), isPickUpUserProvider.get(), deliveryLocationProvider.get(), deliveryLocationObservableProvider.get(), contactInteractorProvider.get(), orderInteractorProvider.get(), mobileSettingsInteractorProvider.get(), sessionInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order. It adds no checks, so null
   * providers only fail once get calls them.
   */
  public static AcceptOrderCheckoutPresenter_Factory create(Provider<String> orderIdProvider,
      Provider<Boolean> isPickUpUserProvider, Provider<DeliveryLocation.Defined> deliveryLocationProvider,
      Provider<Observable<DeliveryLocation.Defined>> deliveryLocationObservableProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AcceptOrderCheckoutFeature.Action>> coordinatorProvider) {
    return new AcceptOrderCheckoutPresenter_Factory(orderIdProvider, isPickUpUserProvider, deliveryLocationProvider, deliveryLocationObservableProvider, contactInteractorProvider, orderInteractorProvider, mobileSettingsInteractorProvider, sessionInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Takes already resolved values and passes them straight to the presenter constructor in the
   * same order. The parameter positions must stay matched to that constructor whenever either one
   * changes.
   */
  public static AcceptOrderCheckoutPresenter newInstance(String orderId, boolean isPickUpUser,
      DeliveryLocation.Defined deliveryLocation,
      Observable<DeliveryLocation.Defined> deliveryLocationObservable,
      ContactInteractor contactInteractor, OrderInteractor orderInteractor,
      MobileSettingsInteractor mobileSettingsInteractor, SessionInteractor sessionInteractor,
      ErrorHandler errorHandler, FeatureCoordinator<AcceptOrderCheckoutFeature.Action> coordinator) {
    return new AcceptOrderCheckoutPresenter(orderId, isPickUpUser, deliveryLocation, deliveryLocationObservable, contactInteractor, orderInteractor, mobileSettingsInteractor, sessionInteractor, errorHandler, coordinator);
  }
}
