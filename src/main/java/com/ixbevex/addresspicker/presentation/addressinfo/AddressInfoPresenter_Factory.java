/*
 * Builds AddressInfoPresenter instances for Dagger from five providers: the initial
 * AddressInfoFeature mode, a stream of AddressPlace values, the delivery-locations interactor, an
 * error handler and a coordinator for AddressInfoFeature actions. create and the constructor only
 * store the providers; nothing is resolved until get. get pulls one value from each provider and
 * passes them to newInstance, which calls the presenter's constructor.
 */
package com.ixbevex.addresspicker.presentation.addressinfo;

import com.ixbevex.addresspicker.AddressInfoFeature;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.coreentity.entity.geo.AddressPlace;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class AddressInfoPresenter_Factory implements Factory<AddressInfoPresenter> {
  private final Provider<AddressInfoFeature.Mode> initModeProvider;

  /**
   * Yields the stream itself; the presenter receives the Observable and not a single AddressPlace.
   */
  private final Provider<Observable<AddressPlace>> addressObservableProvider;

  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<AddressInfoFeature.Action>> coordinatorProvider;

  public AddressInfoPresenter_Factory(Provider<AddressInfoFeature.Mode> initModeProvider,
      Provider<Observable<AddressPlace>> addressObservableProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AddressInfoFeature.Action>> coordinatorProvider) {
    this.initModeProvider = initModeProvider;
    this.addressObservableProvider = addressObservableProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AddressInfoPresenter get() {
    // Every call resolves all five providers in constructor order and builds a new presenter; this
    // class caches nothing, so whether dependencies are shared between presenters depends on each
    // provider.
    return newInstance(initModeProvider.get(), addressObservableProvider.get(), deliveryLocationsInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static AddressInfoPresenter_Factory create(
      Provider<AddressInfoFeature.Mode> initModeProvider,
      Provider<Observable<AddressPlace>> addressObservableProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<AddressInfoFeature.Action>> coordinatorProvider) {
    return new AddressInfoPresenter_Factory(initModeProvider, addressObservableProvider, deliveryLocationsInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Calls the constructor directly, so a presenter can be built from ready values without any
   * providers.
   */
  public static AddressInfoPresenter newInstance(AddressInfoFeature.Mode initMode,
      Observable<AddressPlace> addressObservable,
      DeliveryLocationsInteractor deliveryLocationsInteractor, ErrorHandler errorHandler,
      FeatureCoordinator<AddressInfoFeature.Action> coordinator) {
    return new AddressInfoPresenter(initMode, addressObservable, deliveryLocationsInteractor, errorHandler, coordinator);
  }
}
