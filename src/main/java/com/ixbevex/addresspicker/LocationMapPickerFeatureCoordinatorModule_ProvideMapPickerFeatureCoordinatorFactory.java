/*
 * Supplies a FeatureCoordinator for MapPickerFeature actions to a Dagger graph. get reads a
 * Cicerone of HostRouter from the stored provider and hands it, with the module, to the static
 * provision method. That method calls the module's provideMapPickerFeatureCoordinator and rejects
 * a null result.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class LocationMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MapPickerFeature.Action>> {
  private final LocationMapPickerFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public LocationMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(
      LocationMapPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MapPickerFeature.Action> get() {
    // Nothing is cached here: each get asks the provider for a Cicerone and asks the module for a
    // new coordinator.
    return provideMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static LocationMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory create(
      LocationMapPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new LocationMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MapPickerFeature.Action> provideMapPickerFeatureCoordinator(
      LocationMapPickerFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // checkNotNullFromProvides throws a NullPointerException instead of letting a null coordinator
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMapPickerFeatureCoordinator(cicerone));
  }
}
