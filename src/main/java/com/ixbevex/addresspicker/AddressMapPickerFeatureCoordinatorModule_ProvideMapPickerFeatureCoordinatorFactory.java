/*
 * Supplies the map-picker feature coordinator for the address map picker through Dagger. get()
 * reads a Cicerone from its provider and passes it to the static provide method together with the
 * stored module. That method delegates to the module's provideMapPickerFeatureCoordinator and
 * rejects a null result. create builds the factory from the same two inputs the constructor takes.
 */
package com.ixbevex.addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AddressMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<MapPickerFeature.Action>> {
  /**
   * The module does the real construction; this factory only passes it the Cicerone.
   */
  private final AddressMapPickerFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AddressMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(
      AddressMapPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<MapPickerFeature.Action> get() {
    // The Cicerone is obtained lazily on each get(), so nothing is built until the coordinator is
    // asked for.
    return provideMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AddressMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory create(
      AddressMapPickerFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AddressMapPickerFeatureCoordinatorModule_ProvideMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<MapPickerFeature.Action> provideMapPickerFeatureCoordinator(
      AddressMapPickerFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module throws a NullPointerException here, not in the code that receives the
    // coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideMapPickerFeatureCoordinator(cicerone));
  }
}
