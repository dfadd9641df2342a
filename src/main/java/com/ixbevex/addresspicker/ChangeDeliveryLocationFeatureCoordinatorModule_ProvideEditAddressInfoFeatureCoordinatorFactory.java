/*
 * Supplies the edit-address-info feature coordinator for the change-delivery-location flow through
 * Dagger. On each get() it pulls a Cicerone from its provider and calls the static provide method
 * with the stored module. The provide method returns the module's coordinator after a null check.
 * This has the same shape as the map-picker factory, but it asks a different module, so this flow
 * can build its coordinator differently.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChangeDeliveryLocationFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory implements Factory<FeatureCoordinator<EditAddressInfoFeature.Action>> {
  /**
   * The delivery-location module whose provideEditAddressInfoFeatureCoordinator this factory
   * wraps.
   */
  private final ChangeDeliveryLocationFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChangeDeliveryLocationFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory(
      ChangeDeliveryLocationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<EditAddressInfoFeature.Action> get() {
    // The provider is queried on every call; any reuse of the Cicerone comes from the provider's
    // own scoping.
    return provideEditAddressInfoFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChangeDeliveryLocationFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory create(
      ChangeDeliveryLocationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChangeDeliveryLocationFeatureCoordinatorModule_ProvideEditAddressInfoFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<EditAddressInfoFeature.Action> provideEditAddressInfoFeatureCoordinator(
      ChangeDeliveryLocationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException, which keeps the non-null return type honest for every consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideEditAddressInfoFeatureCoordinator(cicerone));
  }
}
