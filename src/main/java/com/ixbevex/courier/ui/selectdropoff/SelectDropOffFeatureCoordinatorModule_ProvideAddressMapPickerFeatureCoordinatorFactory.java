/*
 * Supplies the address map picker feature coordinator from a SelectDropOffFeatureCoordinatorModule
 * and a Cicerone<HostRouter> provider. Used as a Provider, get fetches a Cicerone and delegates to
 * the static provideAddressMapPickerFeatureCoordinator, which calls the module and rejects a null
 * result. A component that already holds the Cicerone can call that static method directly, as
 * DaggerSelectDropOffFeature_Component does.
 */
package com.ixbevex.courier.ui.selectdropoff;

import com.ixbevex.addresspicker.AddressMapPickerFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class SelectDropOffFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory implements Factory<FeatureCoordinator<AddressMapPickerFeature.Action>> {
  private final SelectDropOffFeatureCoordinatorModule module;

  private final Provider<Cicerone<HostRouter>> ciceroneProvider;

  public SelectDropOffFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(
      SelectDropOffFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FeatureCoordinator<AddressMapPickerFeature.Action> get() {
    // Calls ciceroneProvider.get on every call. Whether successive coordinators share one Cicerone
    // depends on that provider caching it.
    return provideAddressMapPickerFeatureCoordinator(module, ciceroneProvider.get());
  }

  public static SelectDropOffFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory create(
      SelectDropOffFeatureCoordinatorModule module,
      Provider<Cicerone<HostRouter>> ciceroneProvider) {
    return new SelectDropOffFeatureCoordinatorModule_ProvideAddressMapPickerFeatureCoordinatorFactory(module, ciceroneProvider);
  }

  public static FeatureCoordinator<AddressMapPickerFeature.Action> provideAddressMapPickerFeatureCoordinator(
      SelectDropOffFeatureCoordinatorModule instance, Cicerone<HostRouter> cicerone) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressMapPickerFeatureCoordinator(cicerone));
  }
}
