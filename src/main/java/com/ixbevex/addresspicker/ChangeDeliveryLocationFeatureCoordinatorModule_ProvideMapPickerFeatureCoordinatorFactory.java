/*
 * Supplies the map-picker feature coordinator for the change-delivery-location flow through
 * Dagger. get() fetches a Cicerone from its provider and passes it with the stored module to the
 * static provide method. That method calls the module's provideMapPickerFeatureCoordinator and
 * null-checks the result. create and the static provide method let callers skip holding a factory
 * instance.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class ChangeDeliveryLocationFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MapPickerFeature.Action>> {
  /**
   * Holds the module that builds this flow's map-picker coordinator.
   */
  private final ChangeDeliveryLocationFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public ChangeDeliveryLocationFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(
      ChangeDeliveryLocationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MapPickerFeature.Action> get() {
    // A Cicerone is fetched from the provider on each get(), so each call builds a new coordinator
    // unless the module caches one.
    return provideMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static ChangeDeliveryLocationFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory create(
      ChangeDeliveryLocationFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new ChangeDeliveryLocationFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MapPickerFeature.Action> provideMapPickerFeatureCoordinator(
      ChangeDeliveryLocationFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module throws a NullPointerException here, before the coordinator reaches
    // any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMapPickerFeatureCoordinator(cicerone));
  }
}
