/*
 * Builds ChangeDeliveryLocationFlowPresenter instances for Dagger from three providers: the
 * delivery-locations interactor, the ChangeDeliveryLocationFeature mode and a coordinator for that
 * feature's actions. create and the constructor only keep the providers. get resolves them and
 * passes the values to newInstance, which invokes the presenter's constructor.
 */
package com.ixbevex.addresspicker.presentation.deliveryaddress;

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeDeliveryLocationFlowPresenter_Factory implements Factory<ChangeDeliveryLocationFlowPresenter> {
  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  /**
   * The mode is fetched once per get, so each new presenter takes whatever mode the provider
   * yields at that moment.
   */
  private final Provider<ChangeDeliveryLocationFeature.Mode> modeProvider;

  private final Provider<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> coordinatorProvider;

  public ChangeDeliveryLocationFlowPresenter_Factory(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<ChangeDeliveryLocationFeature.Mode> modeProvider,
      Provider<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> coordinatorProvider) {
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.modeProvider = modeProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChangeDeliveryLocationFlowPresenter get() {
    // Resolves the interactor, mode and coordinator in the constructor's order and builds a new
    // presenter on every call; no instance is kept here.
    return newInstance(deliveryLocationsInteractorProvider.get(), modeProvider.get(), coordinatorProvider.get());
  }

  public static ChangeDeliveryLocationFlowPresenter_Factory create(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<ChangeDeliveryLocationFeature.Mode> modeProvider,
      Provider<FeatureCoordinator<ChangeDeliveryLocationFeature.Action>> coordinatorProvider) {
    return new ChangeDeliveryLocationFlowPresenter_Factory(deliveryLocationsInteractorProvider, modeProvider, coordinatorProvider);
  }

  /**
   * Calls the constructor directly, so a presenter can be made from ready values without going
   * through providers.
   */
  public static ChangeDeliveryLocationFlowPresenter newInstance(
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      ChangeDeliveryLocationFeature.Mode mode,
      FeatureCoordinator<ChangeDeliveryLocationFeature.Action> coordinator) {
    return new ChangeDeliveryLocationFlowPresenter(deliveryLocationsInteractor, mode, coordinator);
  }
}
