/*
 * Supplies DeliveryAddressResolverPresenter objects to Dagger from two providers, a
 * DeliveryLocationsInteractor and a FeatureCoordinator typed on
 * DeliveryAddressResolverFeature.Action. get() resolves both and passes them to newInstance, which
 * calls the presenter constructor, so each get() call yields a new presenter.
 */
package com.ixbevex.delivery.presentation.deliveryaddressresolver;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.delivery.DeliveryAddressResolverFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressResolverPresenter_Factory implements Factory<DeliveryAddressResolverPresenter> {
  private final Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider;

  private final Provider<FeatureCoordinator<DeliveryAddressResolverFeature.Action>> coordinatorProvider;

  public DeliveryAddressResolverPresenter_Factory(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FeatureCoordinator<DeliveryAddressResolverFeature.Action>> coordinatorProvider) {
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public DeliveryAddressResolverPresenter get() {
    // The interactor is resolved before the coordinator; if either provider throws, no presenter
    // is created.
    return newInstance(deliveryLocationsInteractorProvider.get(), coordinatorProvider.get());
  }

  public static DeliveryAddressResolverPresenter_Factory create(
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider,
      Provider<FeatureCoordinator<DeliveryAddressResolverFeature.Action>> coordinatorProvider) {
    return new DeliveryAddressResolverPresenter_Factory(deliveryLocationsInteractorProvider, coordinatorProvider);
  }

  /**
   * Lets callers build the presenter from existing objects without going through any provider, for
   * example with hand-made instances.
   */
  public static DeliveryAddressResolverPresenter newInstance(
      DeliveryLocationsInteractor deliveryLocationsInteractor,
      FeatureCoordinator<DeliveryAddressResolverFeature.Action> coordinator) {
    return new DeliveryAddressResolverPresenter(deliveryLocationsInteractor, coordinator);
  }
}
