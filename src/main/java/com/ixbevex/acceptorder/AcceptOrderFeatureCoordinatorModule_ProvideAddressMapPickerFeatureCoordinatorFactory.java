/*
 * Supplies the address map picker coordinator by calling AcceptOrderFeatureCoordinatorModule with
 * a Cicerone over HostRouter. get() takes that Cicerone from its provider on each call and
 * delegates to the static method, which the component also calls directly. That method turns a
 * null from the module into a NullPointerException.
 */
package com.ixbevex.acceptorder;

import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class AcceptOrderFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AddressMapPickerFeature.Action>> {
  private final AcceptOrderFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public AcceptOrderFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(
      AcceptOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AddressMapPickerFeature.Action> get() {
    // Each call fetches from the provider and calls the module again; no result is kept in this
    // factory.
    return provideAddressMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static AcceptOrderFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory create(
      AcceptOrderFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new AcceptOrderFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AddressMapPickerFeature.Action> provideAddressMapPickerFeatureCoordinator(
      AcceptOrderFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressMapPickerFeatureCoordinator(cicerone));
  }
}
