/*
 * Yields the merchant-list coordinator by calling the module's provide method with a Cicerone.
 * Callers can use an instance bound to a Cicerone Provider, or the static helper, which takes a
 * Cicerone directly.
 */
package com.ixbevex.courier.ui.selectpickup.delivery;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectDeliveryPickUpFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MerchantListFeature.Action>> {
  private final SelectDeliveryPickUpFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectDeliveryPickUpFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory(
      SelectDeliveryPickUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MerchantListFeature.Action> get() {
    // Nothing is cached here: each get asks the provider for a Cicerone and calls the module
    // again. Sharing therefore depends on the provider supplied at construction.
    return provideMerchantListFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectDeliveryPickUpFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory create(
      SelectDeliveryPickUpFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectDeliveryPickUpFeatureCoordinatorModule_ProvideMerchantListFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MerchantListFeature.Action> provideMerchantListFeatureCoordinator(
      SelectDeliveryPickUpFeatureCoordinatorModule instance,
      Cicerone<HostRouter> cicerone) {
    // Throws a NullPointerException if the module's method returns null, so callers never receive
    // a null coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantListFeatureCoordinator(cicerone));
  }
}
