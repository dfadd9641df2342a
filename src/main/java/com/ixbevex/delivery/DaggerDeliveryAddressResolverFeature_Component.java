/*
 * Builds the delivery address resolver presenter from two objects taken from its Dependencies: a
 * DeliveryLocationsInteractor and a coordinator. The component keeps no cached state, so it
 * creates a new presenter on each request.
 */
package com.ixbevex.delivery;

import com.ixbevex.delivery.presentation.deliveryaddressresolver.DeliveryAddressResolverPresenter;
import com.ixbevex.delivery.ui.deliveryaddressresolver.DeliveryAddressResolverFragment;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeliveryAddressResolverFeature_Component extends DeliveryAddressResolverFeature.Component {
  private final DeliveryAddressResolverFeature.Dependencies dependencies;

  private final DaggerDeliveryAddressResolverFeature_Component component = this;

  private DaggerDeliveryAddressResolverFeature_Component(
      DeliveryAddressResolverFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static DeliveryAddressResolverFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public DeliveryAddressResolverPresenter getPresenter() {
    // Both arguments are fetched from the dependencies on every call and checked for null; a null
    // from either makes this throw a NullPointerException.
    return new DeliveryAddressResolverPresenter(Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryAddressResolverCoordinator()));
  }

  // The body is empty, so the fragment gets no fields from this call.
  @Override
  public void inject(DeliveryAddressResolverFragment fragment) {
  }

  private static final class Factory implements DeliveryAddressResolverFeature.Component.Factory {
    @Override
    public DeliveryAddressResolverFeature.Component create(
        DeliveryAddressResolverFeature.Dependencies dependencies) {
      // Throws a NullPointerException for null dependencies before the component is constructed.
      Preconditions.checkNotNull(dependencies);
      return new DaggerDeliveryAddressResolverFeature_Component(dependencies);
    }
  }
}
